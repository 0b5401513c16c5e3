/*
 * Shows a row of color swatches and reports the chosen color through ColorCallback.onColorClick.
 * Rows are drawn from the ColorModel at each index of mselectedValue, but clicks read the raw
 * string at the same index of dataSet, so the two must match entry for entry and the list must be
 * at least dataSet.length long. The keywords "first" and "last" (any case) get drawables instead
 * of colors: "first" reports -5 and "last" opens a color picker whose confirmed color is reported.
 * The flagged model marks the selected row, and pos follows its index across binds and clicks.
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

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "THUMBNAILS_ADAPTER";
    private static int firstPosition;
    private static int lastPosition;
    /**
     * Index of the selected row. onClick sets it, and onBindViewHolder also sets it whenever a
     * flagged model is bound, so the next click knows which row to clear. Because it starts at 0,
     * the first click unflags row 0 even if nothing was selected yet.
     */
    public int pos = 0;
    private Context context;
    private String[] dataSet;
    private ColorCallback mColorCallback;
    /**
     * Per-row models holding the color string and selection flag; flags are changed in place on
     * the caller's list object, so the caller sees them too.
     */
    List<ColorModel> mselectedValue;


    public ColorAdapter(Context context, String[] dataSet, ColorCallback colorCallback, List<ColorModel> list) {
        this.context = context;
        this.dataSet = dataSet;
        this.mselectedValue = list;
        this.mColorCallback = colorCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.v(ColorAdapter.TAG, "On Create View Holder Called");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_thumbnail_item, viewGroup, false);
        return new ThumbnailsViewHolder(v);
    }

    /**
     * View.setBackground needs API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorModel model = mselectedValue.get(i);
        ThumbnailsViewHolder holder = (ThumbnailsViewHolder) viewHolder;
        // Any string other than the two keywords goes to Color.parseColor, which accepts forms
        // such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything else.
        if (model.getColor().equalsIgnoreCase("first")) {
            holder.thumbnail.setBackground(context.getResources().getDrawable(R.drawable.ic_nothing));
        } else if (model.getColor().equalsIgnoreCase("last"))
            holder.thumbnail.setBackground(context.getResources().getDrawable(R.drawable.menu_icon));
        else {
            holder.thumbnail.setBackgroundColor(Color.parseColor(model.getColor()));
        }


        // Binding keeps pos in step with the flags: if the model at index 4 is flagged, binding
        // row 4 sets pos to 4 and shows the check image.
        if (model.flag) {
            pos = i;
            holder.mImg.setVisibility(View.VISIBLE);
        } else {

            holder.mImg.setVisibility(View.INVISIBLE);
        }


        // Runs on every bind, including the rebinds that a click triggers through
        // notifyItemChanged, so each refreshed swatch fades in from transparent over 250 ms.
        setAnimation(holder.thumbnail, i);
    }

    /**
     * Opens the picker preset to defaultcolor; a confirmed color goes to onColorClick exactly like
     * a swatch click, and cancel only dismisses. The context must be an AppCompatActivity or the
     * cast throws ClassCastException.
     */
    private void showDialog(int defaultcolor) {
        CustomColorPickerDialog dialog = CustomColorPickerDialog.newInstance(context, defaultcolor, 0, new CustomColorPickerDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(CustomColorPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onOk(CustomColorPickerDialog dialog, int color, int type) {
                mColorCallback.onColorClick(color);
            }
        });

        dialog.show(((AppCompatActivity) context).getFragmentManager(), "dialog");
    }


    private void setAnimation(View viewToAnimate, int position) {
        ViewHelper.setAlpha(viewToAnimate, 0.0f);
        ViewPropertyAnimator.animate(viewToAnimate).alpha(1.0f).setDuration(250).start();
        ColorAdapter.lastPosition = position;
    }

    @Override
    public int getItemCount() {
        // The count comes from dataSet, not from mselectedValue, which is why the list must hold
        // at least this many models.
        return this.dataSet.length;
    }

    /**
     * One swatch row: thumbnail shows the color, mImg is the selection marker, and the whole row
     * view takes the click.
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
            // The old row is cleared and redrawn first, because the next line overwrites pos with
            // the clicked row. After a click on a row that had left, no row is marked.
            if (pos != RecyclerView.NO_POSITION) {
                mselectedValue.get(pos).setFlag(false);
                // The model passed as payload does not change the result: this adapter only
                // overrides the two-argument onBindViewHolder, so the row is rebound in full.
                notifyItemChanged(pos, mselectedValue.get(pos));
            }
            pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                mselectedValue.get(pos).setFlag(true);
                notifyItemChanged(pos, mselectedValue.get(pos));
                // Example: with dataSet {"first", "#FF0000", ..., "last"}, clicking index 0
                // reports -5, index 1 reports the parsed #FF0000, and the last index opens the
                // picker preset to dataSet[1]. So whenever a "last" entry is clicked, dataSet
                // needs a parseable color at index 1.
                if (dataSet[pos].equalsIgnoreCase("first")) {
                    mColorCallback.onColorClick(-5);
                } else if (dataSet[pos].equalsIgnoreCase("last"))
                    showDialog(Color.parseColor(dataSet[1]));
                else
                    mColorCallback.onColorClick(Color.parseColor(dataSet[pos]));
            }
        }
    }
}
