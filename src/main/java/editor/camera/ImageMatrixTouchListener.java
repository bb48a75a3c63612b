/*
 * Lets the user drag, pinch-scale and two-finger rotate an ImageView's content by editing an image
 * matrix. ACTION_DOWN saves the matrix and start point and enters drag mode. A second pointer
 * records the start distance, midpoint and angle and may enter pinch mode. Drag and scale are
 * rebuilt on each move from savedMatrix plus the change since the gesture began, rather than added
 * per event. After every event the matrix is applied to the view, and the view is drawn into a
 * fresh RGB_565 snapshot. Any up event resets the mode to 0, which makes moves do nothing.
 */
package editor.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageMatrixTouchListener implements View.OnTouchListener {
    /**
     * Modes: 0 means no gesture, 1 means drag, 2 means pinch.
     */
    private static final int TOUCH_MODE_DRAG = 1;
    private static final int TOUCH_MODE_PINCH = TOUCH_MODE_DRAG + 1;
    public ImageView imageView;
    public Matrix imageMatrix;
    public int touchMode;
    /**
     * Replaced on every touch event with a view-sized copy of what the view draws.
     */
    public Bitmap snapshot;
    public PointF midPoint;
    public float startDistance;
    /**
     * Both start at 1 but are only read in pinch handling, after a pointer-down has set them.
     */
    public float startAngle;
    public Matrix savedMatrix;
    public PointF startPoint;

    /**
     * Holds x0, x1, y0, y1 from the last pointer-down; it is non-null only until the next up
     * event, and is read only as a null test in the rotation condition.
     */
    public float[] pointerPositions;

    /**
     * midPoint is still (0,0) here, so the scale pivots on the origin before the translate; with a
     * scale of 2 and an x of 10, a point at (5,0) lands at (20,0).
     */
    public ImageMatrixTouchListener(ImageView imageView, float scaleX, float scaleY, float x, float y) {
        this.startAngle = 1f;
        this.pointerPositions = null;
        this.imageMatrix = new Matrix();
        this.midPoint = new PointF();
        this.touchMode = 0;
        this.startDistance = 1f;
        this.savedMatrix = new Matrix();
        this.startPoint = new PointF();
        this.imageView = imageView;

        Log.e("Pos..........", String.valueOf(x)+"..............."+String.valueOf(y));

        imageMatrix.postScale(scaleX,scaleY,midPoint.x,midPoint.y);
        imageMatrix.postTranslate(x,y);

        this.imageView.setImageMatrix(imageMatrix);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        float angleDelta;
        float scaledHalfWidth;
        float scaledHalfHeight;
        float translateX;
        float translateY;
        float dx;
        float dy;
        this.imageView = (ImageView) v;
        // Masking drops the pointer index bits, leaving the action.
        int motionAction = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (motionAction != MotionEvent.ACTION_DOWN) {
            if (motionAction != MotionEvent.ACTION_UP) {
                if (motionAction == MotionEvent.ACTION_MOVE) {
                    // Example: a start of (100,200) and a current point of (130,190) translate the
                    // saved matrix by (30,-10).
                    if (this.touchMode == TOUCH_MODE_DRAG) {
                        imageMatrix.set(savedMatrix);
                        dx = motionEvent.getX() - startPoint.x;
                        dy = motionEvent.getY() - startPoint.y;
                        imageMatrix.postTranslate(dx, dy);
                    } else {
                        int mode = this.touchMode;
                        if (mode == TOUCH_MODE_PINCH) {
                            float newDistance = getPinchDistance(motionEvent);
                            // Distances of 10 px or less leave the matrix unchanged; otherwise
                            // scale is the new distance over the start distance, so 150 over 100
                            // scales by 1.5 about the midpoint.
                            if (newDistance > 10f) {
                                imageMatrix.set(savedMatrix);
                                float scale = newDistance / startDistance;
                                imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                            // Because && binds tighter than ||, this reads as (positions set and
                            // two pointers) or exactly three pointers.
                            if (this.pointerPositions != null && motionEvent.getPointerCount() == 2 || motionEvent.getPointerCount() == 3) {
                                // Rotate around the scaled center of the view
                                angleDelta = getRotationAngle(motionEvent) - startAngle;
                                float[] mValues = new float[9];
                                imageMatrix.getValues(mValues);
                                // Indexes 2 and 5 are the x and y translation and 0 is the x
                                // scale, which is used for both axes. With a translation of
                                // (10,20), a scale of 2 and a 200 by 100 view, the pivot is
                                // (210,120). Width and height are halved as ints, so a width of
                                // 201 gives 100.
                                translateX = mValues[2];
                                translateY = mValues[5];
                                scaledHalfWidth = mValues[0] * (((float)(imageView.getWidth() / 2)))
;
                                scaledHalfHeight = mValues[0] * (((float)(imageView.getHeight() / 2)))
;
                                imageMatrix.postRotate(angleDelta, translateX + scaledHalfWidth, translateY + scaledHalfHeight);
                            }
                        }
                    }
                } else if (motionAction == MotionEvent.ACTION_POINTER_DOWN) {
                    // Pinch mode starts only when the fingers are more than 10 px apart; otherwise
                    // the mode stays as it was, while the positions and start angle are still
                    // recorded.
                    this.startDistance = getPinchDistance(motionEvent);
                    if (this.startDistance > 10f) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2, (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                        this.touchMode = TOUCH_MODE_PINCH;
                    }
                    this.pointerPositions = new float[4];
                    this.pointerPositions[0] = motionEvent.getX(0);
                    this.pointerPositions[1] = motionEvent.getX(1);
                    this.pointerPositions[2] = motionEvent.getY(0);
                    this.pointerPositions[3] = motionEvent.getY(1);
                    this.startAngle = getRotationAngle(motionEvent);
                } else if (motionAction == MotionEvent.ACTION_POINTER_UP) {
                    // Lifting any one finger ends the gesture, and the remaining finger does not
                    // drag until a new ACTION_DOWN.
                    this.touchMode = 0;
                    this.pointerPositions = null;
                }
            } else {
                this.touchMode = 0;
                this.pointerPositions = null;
            }
        } else {
            this.savedMatrix.set(this.imageMatrix);
            this.startPoint.set(motionEvent.getX(), motionEvent.getY());
            this.touchMode = TOUCH_MODE_DRAG;
            this.pointerPositions = null;
        }
        this.imageView.setImageMatrix(this.imageMatrix);
        // A view with zero width or height makes createBitmap throw; RGB_565 keeps no alpha in the
        // snapshot.
        this.snapshot = Bitmap.createBitmap(this.imageView.getWidth(), this.imageView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(this.snapshot);
        this.imageView.draw(canvas);
        // Consuming every event keeps the later move and up events coming to this listener.
        return true;
    }

    /**
     * Needs at least two pointers; it returns the angle in degrees, from -180 to 180, of the
     * vector from pointer 1 to pointer 0, so a dx of 10 and a dy of 10 gives 45.
     */
    public static float getRotationAngle(MotionEvent motionEvent) {
        double d = motionEvent.getX(0) - motionEvent.getX(1);
        double d2 = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.toDegrees(Math.atan2(d2, d));
    }

    /**
     * Euclidean distance between the first two pointers; offsets of 3 and 4 give 5.
     */
    public static float getPinchDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }
}
