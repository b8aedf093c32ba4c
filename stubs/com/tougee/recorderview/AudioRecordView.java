// Stand-in for tougee's AudioRecordView (callback a: a = is ready, c = has permission, e = start
// recording, b = finish, d = cancel, f = cancel the recording): a hold-to-record button; holding it
// starts a recording when ready and permitted, releasing finishes it, and sliding away cancels it.
package com.tougee.recorderview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class AudioRecordView extends ImageButton {
    public Activity activity;
    public int timeoutSeconds;
    public a callback;

    public interface a {
        boolean a();

        boolean c();

        void e();

        void b();

        void d();

        void f();
    }

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.ic_btn_speak_now);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTimeoutSeconds(int seconds) {
        timeoutSeconds = seconds;
    }

    public void setCallback(a callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callback == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (callback.a() && callback.c()) callback.e();
                return true;
            case MotionEvent.ACTION_UP:
                callback.b();
                return true;
            case MotionEvent.ACTION_CANCEL:
                callback.d();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
