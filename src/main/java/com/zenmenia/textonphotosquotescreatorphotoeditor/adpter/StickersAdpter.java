/*
 * Shows sticker images loaded with Glide. A tap hands the tapped position, plus a Bitmap of what
 * the icon is rendering at that moment, to StickerOnClicks.onClickSticker. getStringImage is a
 * separate helper that turns a Bitmap into Base64 text of its PNG encoding.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess.StickerOnClicks;
import com.zenmenia.textonphotosquotescreatorphotoeditor.models.Stickers;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class StickersAdpter extends RecyclerView.Adapter<StickersAdpter.CustomViewHolder> {
    StickerOnClicks stickerOnClicks;
    private List<Stickers> mListStikers;
    private Context mContext;

    public StickersAdpter(List<Stickers> mListStikers, Context mContext, StickerOnClicks stickerOnClicks) {
        this.stickerOnClicks = stickerOnClicks;
        this.mListStikers = mListStikers;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_layout_stickers, null, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        final Stickers sticker = mListStikers.get(position);
        // Glide loads asynchronously, so the image set here may arrive after binding returns.
        Glide.with(mContext).load(sticker.getImg()).into(holder.mImgIcon);
        holder.mImgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken from the view's drawing cache: it holds the icon's
                // rendered pixels at its on-screen size, not the source image behind getImg.
                holder.mImgIcon.setDrawingCacheEnabled(true);
                Bitmap bitmap = holder.mImgIcon.getDrawingCache();
                stickerOnClicks.onClickSticker(position, bitmap);

            }
        });
    }

    private Bitmap convertImageViewABitmap(ImageView mImage) {
        mImage.setDrawingCacheEnabled(true);
        return mImage.getDrawingCache();

    }

    @Override
    public int getItemCount() {
        return mListStikers.size();
    }

    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 90 has no effect on the bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 90, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, so the returned string contains
        // newlines that any consumer must accept.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        return encodedImage;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImgIcon;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            mImgIcon = itemView.findViewById(R.id.icon);

        }
    }
}
