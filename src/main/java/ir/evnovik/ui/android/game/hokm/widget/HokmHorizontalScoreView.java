/*
 * Horizontal score strip with up to seven point images and a total-point text, all sized from the
 * view's own height. Inflation fills the image array in order, onSizeChanged rescales the children
 * whenever the size changes, and the setters only change visibility or text, so they can be called
 * in any order after construction.
 */
package ir.evnovik.ui.android.game.hokm.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import evnovik.app.HokmId;
import evnovik.app.HokmLayout;
import evnovik.app.SetPointListener;
import evnovik.app.TotalPointView;

public class HokmHorizontalScoreView extends LinearLayout implements SetPointListener, TotalPointView {
    public TextView totalPointView;
    public ImageView[] pointImages;

    public HokmHorizontalScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(HokmLayout.horizontalScoreView, this, true);

        // Seven is the fixed bound that both setSetPoint and setSize iterate over.
        pointImages = new ImageView[7];
        pointImages[0] = (ImageView) findViewById(HokmId.setPoint1);
        pointImages[1] = (ImageView) findViewById(HokmId.setPoint2);
        pointImages[2] = (ImageView) findViewById(HokmId.setPoint3);
        pointImages[3] = (ImageView) findViewById(HokmId.setPoint4);
        pointImages[4] = (ImageView) findViewById(HokmId.setPoint5);
        pointImages[5] = (ImageView) findViewById(HokmId.setPoint6);
        pointImages[6] = (ImageView) findViewById(HokmId.setPoint7);
        totalPointView = (TextView) findViewById(HokmId.totalPoint);

        // request another layout pass once the view is attached
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setSize(h);
    }

    @Override
    public void setSetPoint(int point) {
        // Shows the first point images and hides the rest: point 3 shows indexes 0 to 2 and hides
        // 3 to 6, while zero or less hides all and seven or more shows all.
        for (int i = 0; i < 7; i++) {
            if (i < point) {
                pointImages[i].setVisibility(VISIBLE);
            } else {
                pointImages[i].setVisibility(GONE);
            }
        }
    }

    public void setSize(int height) {
        // These casts require the total text to sit directly in a LinearLayout and each image
        // directly in a TableRow in the inflated layout.
        LayoutParams lp
                = (LayoutParams) totalPointView.getLayoutParams();

        lp.height = lp.width = height / 3;
        totalPointView.setLayoutParams(lp);

        for (ImageView image : pointImages) {
            TableRow.LayoutParams pointImageLp =
                    (TableRow.LayoutParams) image.getLayoutParams();

            // For height 270: the total view becomes 90 by 90, each image 60 high and 40 wide,
            // with a margin of 7 after integer division.
            pointImageLp.height = height * 2 / 9;
            pointImageLp.width = pointImageLp.height * 2 / 3;

            int margin = pointImageLp.height / 8;
            pointImageLp.setMargins(margin, margin, margin, margin);
            image.setLayoutParams(pointImageLp);
        }
    }

    @Override
    public void setTotalPoint(int totalPoint) {
        totalPointView.setText(String.valueOf(totalPoint));
    }
}
