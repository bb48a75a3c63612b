package j3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrivex.draw.sketch.R;

/**
 * Stand-in for the ad SDK's banner view (ad services are not rebuilt here). Its ad unit id comes
 * from the layout's adUnitId attribute; a load follows the stand-in ad rule (see i_2.check) and
 * delivers later on the main thread, and a loaded banner shows a plain "Ad" strip.
 */
public class h_2 extends FrameLayout {
    public final String adUnitId;
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.AdView);
        this.adUnitId = values.getString(R.styleable.AdView_adUnitId);
        values.recycle();
    }

    /** Loads a banner for request. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The request's contents are unused and no listener hears a failure, which only
                // leaves the banner empty; the SDK's banner reports loads and failures to its
                // AdListener.
                if (i_2.check(getContext(), adUnitId) == null && !destroyed) {
                    loaded = true;
                    TextView label = new TextView(getContext());
                    label.setText("Ad");
                    label.setGravity(Gravity.CENTER);
                    label.setBackgroundColor(Color.LTGRAY);
                    addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    /** Pauses the banner. */
    public void c() {
        paused = true;
    }

    /** Resumes the banner. */
    public void d() {
        paused = false;
    }

    /** Destroys the banner. */
    public void a() {
        destroyed = true;
        removeAllViews();
    }
}
