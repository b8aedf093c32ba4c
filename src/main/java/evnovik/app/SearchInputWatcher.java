/*
 * Reports typing activity and sent text from a text field and a send button to a listener. The
 * first non-empty change reports onTyping once, with suppressed blocking repeats. Each change
 * cancels the idle task, which afterTextChanged posts again. Clicking send trims the text, sends
 * it if it is not empty, and always clears the field.
 */
package evnovik.app;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class SearchInputWatcher implements View.OnClickListener, TextWatcher {
   public EditText input;
   public LifecycleListener listener;
   public Runnable clearTask;
   public boolean suppressed;
   public Handler handler;

   public SearchInputWatcher(EditText input, View button, LifecycleListener listener) {
      this.input = input;
      this.listener = listener;
      button.setOnClickListener(this);
      this.suppressed = false;
      // A Handler bound to the constructing thread's Looper, so the idle task runs on that thread.
      this.handler = new Handler();
      this.clearTask = new Runnable() {
         @Override
         public void run() {
            SearchInputWatcher.this.suppressed = false;
            SearchInputWatcher.this.listener.onTypingStopped();
         }
      };
      input.addTextChangedListener(this);
   }

   // Notifies the listener once input has been idle for two seconds.
   @Override
   public void afterTextChanged(Editable editable) {
      this.handler.postDelayed(this.clearTask, 2000L);
   }

   @Override
   public void onClick(View view) {
      String text = this.input.getText().toString().trim();
      if (!text.equals("")) {
         this.listener.onSend(text);
         this.suppressed = false;
         this.handler.removeCallbacks(this.clearTask);
      }

      // Clearing the field fires the watcher again: onTextChanged returns early on the empty text,
      // but afterTextChanged posts the idle task again.
      this.input.setText("");
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      // Empty text neither reports typing nor cancels the pending idle task.
      if (text.length() == 0) {
         return;
      }

      if (!this.suppressed) {
         this.suppressed = true;
         this.listener.onTyping();
      }

      this.handler.removeCallbacks(this.clearTask);
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }
}
