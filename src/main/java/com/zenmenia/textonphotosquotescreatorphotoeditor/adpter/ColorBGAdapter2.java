/*
 * Same swatch list as the text-color adapter, but every pick is reported through
 * ColorCallback.onColorBgClick. Rows are drawn from mselectedValue and clicks read dataSet, so
 * both must line up by index and the list must cover dataSet.length entries. "first" shows a
 * drawable and reports -5, and "last" shows another drawable and opens a color picker whose
 * confirmed color is reported. The selected row is the one whose model flag is true, and pos holds
 * its index for clearing on the next click.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.adpter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess.ColorCallback;
import com.zenmenia.textonphotosquotescreatorphotoeditor.models.ColorModel;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.prac.sdb.colorselector.CustomColorPickerDialog;

import java.util.List;

public class ColorBGAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "THUMBNAILS_ADAPTER";
    private static int firstPosition;
    private static int lastPosition;
    /**
     * Selected row index, set on click and refreshed whenever a flagged model is bound. Its start
     * value of 0 makes the first click unflag row 0 whether or not it was selected.
     */
    public int pos = 0;
    private Context context;
    private String[] dataSet;
    private ColorCallback mColorCallback;
    /**
     * Models behind each row; selection flags are toggled in place on the list passed to the
     * constructor.
     */
    List<ColorModel> mselectedValue;


    public ColorBGAdapter2(Context context, String[] dataSet, ColorCallback colorCallback, List<ColorModel> list) {
        this.context = context;
        this.dataSet = dataSet;
        this.mselectedValue = list;
        this.mColorCallback = colorCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.v(ColorBGAdapter2.TAG, "On Create View Holder Called");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_thumbnail_item, viewGroup, false);
        return new ThumbnailsViewHolder(v);
    }

    /**
     * Needed because View.setBackground exists from API 16 on.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorModel model = mselectedValue.get(i);
        ThumbnailsViewHolder holder = (ThumbnailsViewHolder) viewHolder;
        // Keywords are matched ignoring case; every other string must be a color Color.parseColor
        // accepts, or binding throws IllegalArgumentException.
        if (model.getColor().equalsIgnoreCase("first")) {
            holder.thumbnail.setBackground(context.getResources().getDrawable(R.drawable.ic_nothing));
        } else if (model.getColor().equalsIgnoreCase("last"))
            holder.thumbnail.setBackground(context.getResources().getDrawable(R.drawable.menu_icon));
        else {
            holder.thumbnail.setBackgroundColor(Color.parseColor(model.getColor()));
        }

        // A bound flagged model moves pos to its index: a flagged model at index 2 makes pos 2 and
        // shows the marker there.
        if (model.flag) {
            pos = i;
            holder.mImg.setVisibility(View.VISIBLE);
        } else {

            holder.mImg.setVisibility(View.INVISIBLE);
        }


        // The fade from alpha 0 to 1 over 250 ms repeats on every bind, so both rows touched by a
        // click fade in again.
        setAnimation(holder.thumbnail, i);
    }

    /**
     * The picker starts at defaultcolor and its confirmed color goes to onColorBgClick; cancel
     * only dismisses. ClassCastException follows if the context is not an AppCompatActivity.
     */
    private void showDialog(int defaultcolor) {
        CustomColorPickerDialog dialog = CustomColorPickerDialog.newInstance(context, defaultcolor, 0, new CustomColorPickerDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(CustomColorPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onOk(CustomColorPickerDialog dialog, int color, int type) {
                mColorCallback.onColorBgClick(color);
            }
        });

        dialog.show(((AppCompatActivity) context).getFragmentManager(), "dialog");
    }


    private void setAnimation(View viewToAnimate, int position) {
        ViewHelper.setAlpha(viewToAnimate, 0.0f);
        ViewPropertyAnimator.animate(viewToAnimate).alpha(1.0f).setDuration(250).start();
        ColorBGAdapter2.lastPosition = position;
    }

    @Override
    public int getItemCount() {
        // The row count is taken from dataSet, so mselectedValue must hold at least this many
        // models.
        return this.dataSet.length;
    }

    /**
     * Row holder: thumbnail carries the swatch, mImg the selection marker, and the row view itself
     * listens for clicks.
     */
    public class ThumbnailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        private CardView cardView;
        private ImageView mImg;

        public ThumbnailsViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.mImg = view.findViewById(R.id.img);
            this.cardView = view.findViewById(R.id.cardView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The previous row is unflagged before pos is replaced by the clicked one. After a
            // click on a row that had left, no row is flagged.
            if (pos != RecyclerView.NO_POSITION) {
                mselectedValue.get(pos).setFlag(false);
                // The model payload is ignored by this adapter's binding, since only the
                // two-argument onBindViewHolder is overridden; the row rebinds in full.
                notifyItemChanged(pos, mselectedValue.get(pos));
            }
            pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                mselectedValue.get(pos).setFlag(true);
                notifyItemChanged(pos, mselectedValue.get(pos));
                // Trace: with dataSet {"first", "#00FF00", ..., "last"}, index 0 reports -5, index
                // 1 reports the parsed #00FF00, and the final index opens the picker preset to
                // dataSet[1], which must therefore parse.
                if (dataSet[pos].equalsIgnoreCase("first")) {
                    mColorCallback.onColorBgClick(-5);
                } else if (dataSet[pos].equalsIgnoreCase("last"))
                    showDialog(Color.parseColor(dataSet[1]));
                else
                    mColorCallback.onColorBgClick(Color.parseColor(dataSet[pos]));
            }
        }

    }
}
