/*
 * Lists fonts stored as asset paths, each row showing the sample text "Abc" in its own font, and
 * sends the tapped font's Typeface to TextStyleCallback.onStyleChange. A tap stores the row index
 * in pos and rebinds every row, so only the row whose index equals pos shows the marker image.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.adpter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess.TextStyleCallback;

import java.util.ArrayList;

public class SelectFontStyleAdapter extends RecyclerView.Adapter<SelectFontStyleAdapter.SingleListItemHolder> {
    public static final String TAG = "FontStyleAdapter";
    /**
     * Starts at 0, so the first font is marked before any tap.
     */
    int pos = 0;
    private ArrayList<String> mSingleItemListModels = new ArrayList<>();
    private Context context;
    private TextStyleCallback mTextStyleCallback;


    public SelectFontStyleAdapter(Context context, ArrayList<String> mListData, TextStyleCallback cb) {
        this.context = context;
        this.mSingleItemListModels = mListData;
        this.mTextStyleCallback = cb;
    }

    @Override
    public SingleListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_text, parent, false);
        return new SingleListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleListItemHolder holder, final int position) {
        try {
            String fontPath = mSingleItemListModels.get(position);
            holder.mItemText.setText("Abc");
            // The font is loaded from assets again on every bind. A missing or unreadable path
            // makes createFromAsset throw, the catch below absorbs it, and the marker step after
            // it still runs.
            Typeface typeface = Typeface.createFromAsset(context.getResources().getAssets(), fontPath);
            holder.mItemText.setTypeface(typeface, Typeface.NORMAL);
            holder.mItemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos = position;
                    mTextStyleCallback.onStyleChange(typeface);
                    // Rebinding every row moves the marker to the new pos and refreshes the
                    // position and typeface each click listener captured.
                    notifyDataSetChanged();
                }
            });


        } catch (Exception e) {
        }
        if (pos == position) {
            holder.mImg.setVisibility(View.VISIBLE);

        } else
            holder.mImg.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mSingleItemListModels.size();
    }

    class SingleListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mItemText;
        private ImageView mImg;

        SingleListItemHolder(View itemView) {
            super(itemView);
            mItemText = itemView.findViewById(R.id.txt_name);
            mImg = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
            // This holder never goes back to the recycled pool, so a holder is not reused for
            // another row.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }
}
