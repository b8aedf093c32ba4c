/*
 * Passes both slide-panel callbacks on to AudioRecordView.r for the stored view; the only
 * difference is the first boolean, which is true for onCancel and false for the other callback.
 */
package evnovik.app;

import com.tougee.recorderview.AudioRecordView;
import com.tougee.recorderview.SlidePanelView;

public final class RecordViewCallback implements SlidePanelView.a
{
    public final AudioRecordView recordView;
    
    public RecordViewCallback(final AudioRecordView recordView) {
        this.recordView = recordView;
    }
    
    @Override
    public void a() {
        AudioRecordView.r(this.recordView, false, false, 2, null);
    }
    
    @Override
    public void onCancel() {
        AudioRecordView.r(this.recordView, true, false, 2, null);
    }
}
