package i3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.cameraview.CameraView;

/** Stand-in for the camera library's preview surface (a camera device is not rebuilt here). */
public class h_2 extends View {
    public h_2(Context context, CameraView parent) {
        super(context);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
