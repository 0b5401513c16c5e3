/*
 * Abstract movable, resizable and rotatable box that wraps a content view supplied by a subclass,
 * with delete, rotate, scale and flip controls on its border. The constructor inflates the border
 * layout into itself, detaches the subclass's view from any old parent, adds it, and wires one
 * touch or click listener per control. Position and size live entirely in the shared layoutParams,
 * as margins plus width and height. The parent is cast to RelativeLayout in several handlers, so
 * it must be one. freeze and the base* fields are shared by all handlers. Removing the last box
 * resets static fields on MainActivity.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.utill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmenia.textonphotosquotescreatorphotoeditor.MainActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.SharedPrefrencesClass;

public abstract class ClipArt extends RelativeLayout {

    /**
     * Static, so it is shared by every instance; it is written only by the delete handler, which
     * sets it to the number of views left on the parent.
     */
    public static int count = 0;
    public View view;
    public LayoutInflater mInflater;
    public ImageButton btnrot, btnscl, btndel, btnflip;
    public ImageView imgring;
    String[] v;
    RelativeLayout layGroup, clip, layBg;
    int i;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * When freeze is true, the drag, scale and rotate handlers still return true, consuming the
     * event without acting; the delete handler and setAlphaMain do nothing.
     */
    boolean freeze = false, isShadow;
    float opacity = 1.0f;
    Context cntx;
    /**
     * basex and basey mean something different in each handler: the finger's offset from the
     * margins while dragging, the starting touch point while scaling, and the start vector from
     * the pivot while rotating.
     */
    int pos, h, margl, margt, basex, basey, pivx, pivy, basew,
            baseh;
    float startDegree;
    String imageUri;
    Bitmap shadowBitmap, originalBitmap;
    SharedPrefrencesClass sharedPrefrencesClass;
    int height, width, iv;

    public ClipArt(Context cntx) {
        super(cntx);
        this.cntx = cntx;
        this.layGroup = this;
        this.basex = 0;
        this.basey = 0;
        this.pivx = 0;
        this.pivy = 0;
        this.mInflater = (LayoutInflater) cntx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInflater.inflate(R.layout.borderview, this, true);
        // getMainView is abstract and called from this constructor, so a subclass implementation
        // runs before that subclass's field initializers and constructor body and must not rely on
        // them.
        view = getMainView();

        // A view can have only one parent, and addView below throws IllegalStateException if the
        // view is still attached elsewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        this.btndel = findViewById(R.id.del);
        this.btnrot = findViewById(R.id.rotate);
        this.btnscl = findViewById(R.id.sacle);
        this.imgring = findViewById(R.id.image);
        this.btnflip = findViewById(R.id.flip);

        // Boxes start at 600 by 300 px with zero margins, which is the parent's top-left corner.
        this.layoutParams = new RelativeLayout.LayoutParams(600, 300);
        sharedPrefrencesClass = SharedPrefrencesClass.getInstance(cntx);
        sharedPrefrencesClass.getintValue(sharedPrefrencesClass.IS_DEVICE_WIDTH, 720);

        sharedPrefrencesClass.getintValue(sharedPrefrencesClass.IS_DEVICE_HEIGHT, 1080);
        this.layGroup.setLayoutParams(layoutParams);
        this.layGroup.addView(view);
        setOnTouchListener(new OnTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(cntx,
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            return false;
                        }

                    });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The controls are shown again on every touch, even while frozen.
                visiball();
                if (!freeze) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            gestureDetector.onTouchEvent(event);
                            layGroup.bringToFront();
                            layGroup.performClick();
                            // Stores the finger's offset from the current margins so the box keeps
                            // its grip point instead of jumping. For example, with leftMargin 100
                            // and raw X 250, basex is 150; moving the finger to 300 sets
                            // leftMargin to 150.
                            basex = (int) (event.getRawX() - layoutParams.leftMargin);
                            basey = (int) (event.getRawY() - layoutParams.topMargin);
                            break;
                        case MotionEvent.ACTION_UP:
                            onTouchUp(event);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int X = (int) event.getRawX();
                            int Y = (int) event.getRawY();
                            layBg = (RelativeLayout) getParent();
                            // The left margin only changes if it stays between minus two thirds of
                            // the box width and the parent width minus one third of it, so at
                            // least a third of the box stays inside. For a 600 px box in a 1080 px
                            // parent that range is -400 to 880; a move outside it leaves that axis
                            // unchanged.
                            if (X - basex > -(layGroup.getWidth() * 2 / 3)
                                    && X - basex < (layBg.getWidth() - layGroup
                                    .getWidth() / 3))
                                layoutParams.leftMargin = X - basex;
                            if (Y - basey > -(layGroup.getHeight() * 2 / 3)
                                    && Y - basey < (layBg.getHeight() - layGroup
                                    .getHeight() / 3))
                                layoutParams.topMargin = Y - basey;

                            // Very large negative right and bottom margins stop RelativeLayout
                            // from shrinking the box as it is pushed past the parent's right or
                            // bottom edge.
                            layoutParams.rightMargin = -9999999;
                            layoutParams.bottomMargin = -9999999;

                            layGroup.setLayoutParams(layoutParams);
                            break;
                        default:
                            break;
                    }
                    // Returning true for ACTION_DOWN is what keeps the later MOVE and UP events
                    // coming to this listener.
                    return true;
                } else
                    return freeze;

            }
        });

        // Scales the box about its center. The drag vector is turned into the box's own axes by
        // subtracting its rotation, giving dw and dh. Width and height grow by twice those
        // amounts, and the margins move back by them. For example, with rotation 0, width 600 and
        // leftMargin 100, a drag 30 px right gives width 660 and leftMargin 70, so the center
        // stays at 400.
        this.btnscl.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    int X = (int) event.getRawX();
                    int Y = (int) event.getRawY();
                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            basex = X;
                            basey = Y;
                            basew = layGroup.getWidth();
                            baseh = layGroup.getHeight();
                            int[] pos = new int[2];
                            layGroup.getLocationOnScreen(pos);
                            margl = layoutParams.leftMargin;
                            margt = layoutParams.topMargin;
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float angle = (float) Math.toDegrees(Math.atan2(
                                    Y - basey, X - basex));
                            // atan2 returns -180 to 180; adding 360 maps negatives to 180 to 360,
                            // which leaves the cos and sin below unchanged.
                            if (angle < 0) {
                                angle += 360;
                            }
                            int wChange = (X - basex);
                            int hChange = (Y - basey);
                            double dist = Math.sqrt((wChange * wChange)
                                    + (hChange * hChange));
                            int dw = (int) (dist * Math.cos(Math
                                    .toRadians(angle - layGroup.getRotation())));
                            int dh = (int) (dist * Math.sin(Math
                                    .toRadians(angle - layGroup.getRotation())));
                            int newW = 2 * dw + basew;
                            int newH = 2 * dh + baseh;
                            // Each axis has its own 150 px floor. If the new size is not above it,
                            // neither the size nor the margin for that axis changes, so the box
                            // cannot collapse or drift.
                            if (newW > 150) {
                                layoutParams.width = newW;
                                layoutParams.leftMargin = margl - dw;
                            }
                            if (newH > 150) {
                                layoutParams.height = newH;
                                layoutParams.topMargin = margt - dh;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            // Fires the box's long-click handling on every move event, not once
                            // per gesture.
                            layGroup.performLongClick();
                            break;
                    }
                    return true;
                } else
                    return freeze;
            }
        });
        // Rotates the box about its center. Touch points are taken relative to the parent, and the
        // pivot is margin plus half the box size, which is the same point setRotation turns around
        // by default. Y is measured upward from the pivot (pivy minus Y) so atan2 uses the usual
        // math orientation.
        this.btnrot.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    layoutParams = (RelativeLayout.LayoutParams) layGroup
                            .getLayoutParams();
                    layBg = (RelativeLayout) getParent();
                    int[] location = new int[2];
                    layBg.getLocationOnScreen(location);
                    int X = ((int) event.getRawX()) - location[0];
                    int Y = ((int) event.getRawY()) - location[1];
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            // The start rotation is captured so each move adds to the orientation
                            // at touch-down rather than replacing it.
                            startDegree = layGroup.getRotation();
                            pivx = layoutParams.leftMargin + getWidth() / 2;
                            pivy = layoutParams.topMargin + getHeight() / 2;
                            basex = X - pivx;
                            basey = pivy - Y;
                            break;
                        case MotionEvent.ACTION_UP:

                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Start angle minus current angle. For example, starting 100 px right of
                            // the pivot (0°) and moving to 100 px below it (-90°) gives 90, a
                            // clockwise turn that matches setRotation. The int cast drops fractions.
                            int angle = (int) (Math.toDegrees(Math.atan2(basey, basex)) - Math
                                    .toDegrees(Math.atan2(pivy - Y, X - pivx)));

                            // After this step angle is in 0 to 359, and the modulo keeps the sum
                            // under 360. For example, a start of 350 plus 20 gives 370, which
                            // becomes 10.
                            if (angle < 0) {
                                angle += 360;
                            }
                            layGroup.setRotation((startDegree + angle) % 360);
                            break;
                    }
                    return true;
                } else return freeze;

            }
        });
        // The parent's click runs before the box is removed. If the parent then has no children,
        // MainActivity's edit state is cleared: isEdit is set to false, the text field is emptied,
        // and two panels are hidden.
        this.btndel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!freeze) {

                    layBg = (RelativeLayout) getParent();
                    layBg.performClick();
                    layBg.removeView(layGroup);
                    count = layBg.getChildCount(); // views left on the parent layout
                    if (count == 0) {
                        MainActivity.isEdit = false;
                        MainActivity.mEAddText.setText("");
                        MainActivity.mRelative_trans.setVisibility(GONE);
                        MainActivity.mRelativeStyle.setVisibility(GONE);

                    }
                }
            }
        });
        // Mirrors only the content view by toggling rotationY between 0 and -180, so the border
        // and buttons stay unmirrored; any other rotationY value goes to -180.
        this.btnflip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getMainView();
                view.setRotationY((view.getRotationY() == -180.0f) ? 0.0f : -180.0f);
                view.invalidate();
                requestLayout();
            }
        });
    }

    public abstract View getMainView();

    /**
     * Counts a double tap when two ACTION_UP events arrive within 200 ms of uptime. lastClickTime
     * updates on every up, so three taps 150 ms apart fire the listener twice (at the second and
     * third tap). Nothing happens when no listener is set.
     */
    private void onTouchUp(MotionEvent event) {
        long clickTime = SystemClock.uptimeMillis();
        if (clickTime - lastClickTime < 200) {
            if (onDoubleTapListener != null) {
                onDoubleTapListener.onDoubleTap(view);
            }
        }
        lastClickTime = clickTime;
    }

    /**
     * INVISIBLE keeps the controls' layout space, so hiding them does not change the box size or
     * shift the content.
     */
    public void disableAll() {
        btndel.setVisibility(View.INVISIBLE);
        btnrot.setVisibility(View.INVISIBLE);
        btnscl.setVisibility(View.INVISIBLE);
        btnflip.setVisibility(INVISIBLE);
        imgring.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the stored bitmap, then fires the box's long-click handling.
     */
    public void resetImage() {
        originalBitmap = null;
        layGroup.performLongClick();
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    /**
     * Dims only the content view to 0.4 and only when not frozen; nothing in this class restores
     * the alpha.
     */
    public void setAlphaMain() {
        View view = getMainView();
        if (!freeze) {
            view.setAlpha(0.4f);
        }
    }

    /**
     * Places the box at random margins in 0 up to the parent size minus 400. For a 1080 by 1000
     * parent, leftMargin falls in 0 to 680 and topMargin in 0 to 600. It needs a parent that is
     * already laid out; a parent under 400 px on an axis yields a negative margin there.
     */
    public void setLocation() {
        layBg = (RelativeLayout) getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
        layoutParams.topMargin = (int) (Math.random()
                * (layBg.getHeight() - 400));
        layoutParams.leftMargin = (int) (Math.random()
                * (layBg.getWidth() - 400));
        layGroup.setLayoutParams(layoutParams);
    }

    public void visiball() {
        btnrot.setVisibility(View.VISIBLE);
        btnscl.setVisibility(View.VISIBLE);
        btndel.setVisibility(View.VISIBLE);
        btnflip.setVisibility(VISIBLE);
        imgring.setVisibility(View.VISIBLE);

    }

    private OnDoubleTapListener onDoubleTapListener;
    /**
     * Time of the previous ACTION_UP in uptime milliseconds, compared against the next one in
     * onTouchUp.
     */
    private long lastClickTime = 0;

    /**
     * Returns this for chaining; passing null turns double-tap reporting off.
     */
    public ClipArt setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        return this;
    }

    /**
     * Stores the values and returns this for chaining; nothing else in this class reads them.
     */
    public ClipArt setDispalyWidHei(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(View view);
    }
}
