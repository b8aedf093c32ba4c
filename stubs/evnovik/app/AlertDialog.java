// Stand-in for com.afollestad.materialdialogs.MaterialDialog (also named x81, AppDialog, PromptDialog, DialogHelper
// and MessageDialog in the code): a dialog with a title, content, an optional custom view, input field, list
// or check box, and up to three buttons, built by AlertDialog.Builder on the platform Dialog.
package evnovik.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AlertDialog extends Dialog {
    public interface ButtonCallback {
        void onClick(AlertDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(AlertDialog dialog, CharSequence input);
    }

    public interface ItemCallback {
        void onItemSelected(AlertDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallback {
        boolean onSelect(AlertDialog dialog, View itemView, int position, CharSequence text);
    }

    private final Builder builder;
    private final Map<DialogAction, Button> buttons = new EnumMap<>(DialogAction.class);
    private View customView;
    private EditText inputField;
    private int selectedIndex;

    AlertDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            root.addView(content);
        }
        if (builder.customViewRes != 0 || builder.customViewInstance != null) {
            customView = builder.customViewInstance != null ? builder.customViewInstance
                    : LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
            View body = customView;
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                body = scroll;
            }
            root.addView(body);
        }
        if (builder.inputCallback != null) {
            inputField = new EditText(context);
            inputField.setHint(builder.inputHint);
            inputField.setText(builder.inputPrefill);
            root.addView(inputField);
        }
        if (builder.items != null) addItems(root);
        if (builder.checkBoxPrompt != null) {
            CheckBox box = new CheckBox(context);
            box.setText(builder.checkBoxPrompt);
            box.setChecked(builder.checkBoxChecked);
            box.setOnCheckedChangeListener(builder.checkBoxListener);
            root.addView(box);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(android.view.Gravity.END);
        // All three buttons sit together at the end here, while the library puts the neutral
        // button at the start.
        addButton(row, DialogAction.NEUTRAL, builder.neutralText);
        addButton(row, DialogAction.NEGATIVE, builder.negativeText);
        addButton(row, DialogAction.POSITIVE, builder.positiveText);
        if (row.getChildCount() > 0) root.addView(row);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
    }

    private void addItems(LinearLayout root) {
        Context context = builder.context;
        if (builder.listCallback != null) {
            RadioGroup group = new RadioGroup(context);
            for (int i = 0; i < builder.items.size(); i++) {
                RadioButton radio = new RadioButton(context);
                radio.setText(builder.items.get(i));
                radio.setId(View.generateViewId());
                radio.setChecked(i == selectedIndex);
                final int position = i;
                radio.setOnClickListener(v -> {
                    int previous = selectedIndex;
                    selectedIndex = position;
                    if (builder.alwaysCallChoiceCallback
                            && !builder.listCallback.onSelect(this, v, position, builder.items.get(position))) {
                        // The refused choice is unchecked, but the radio group has already
                        // unchecked the previous one, so no button is shown checked even though
                        // selectedIndex goes back. The library keeps the previous choice shown.
                        selectedIndex = previous;
                        ((RadioButton) v).setChecked(false);
                    }
                });
                group.addView(radio);
            }
            root.addView(group);
            return;
        }
        for (int i = 0; i < builder.items.size(); i++) {
            TextView item = new TextView(context);
            item.setText(builder.items.get(i));
            item.setTextSize(16);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            item.setPadding(0, pad, 0, pad);
            final int position = i;
            item.setOnClickListener(v -> {
                if (builder.itemCallback != null) builder.itemCallback.onItemSelected(this, v, position, builder.items.get(position));
                if (builder.autoDismiss) dismiss();
            });
            root.addView(item);
        }
    }

    private void addButton(LinearLayout row, DialogAction which, CharSequence text) {
        if (text == null) return;
        Button button = new Button(builder.context);
        button.setText(text);
        button.setOnClickListener(v -> onButton(which));
        buttons.put(which, button);
        row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onButton(DialogAction which) {
        ButtonCallback callback = which == DialogAction.POSITIVE ? builder.onPositive
                : which == DialogAction.NEGATIVE ? builder.onNegative : builder.onNeutral;
        if (callback != null) callback.onClick(this, which);
        if (builder.onAny != null) builder.onAny.onClick(this, which);
        if (which == DialogAction.POSITIVE && builder.inputCallback != null) {
            builder.inputCallback.onInput(this, inputField.getText());
        }
        if (which == DialogAction.POSITIVE && builder.listCallback != null && !builder.alwaysCallChoiceCallback) {
            builder.listCallback.onSelect(this, null, selectedIndex, selectedIndex >= 0 ? builder.items.get(selectedIndex) : null);
        }
        if (builder.autoDismiss) dismiss();
    }

    public final Button getActionButton(DialogAction which) {
        // This gives null for a button that was given no text. The library returns its hidden
        // button instead.
        return buttons.get(which);
    }

    public final View getCustomView() {
        return customView;
    }

    public final EditText getInputField() {
        return inputField;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText, neutralText;
        ButtonCallback onPositive, onNegative, onNeutral, onAny;
        boolean cancelable = true, canceledOnTouchOutside = true, autoDismiss = true;
        DialogInterface.OnDismissListener dismissListener;
        DialogInterface.OnCancelListener cancelListener;
        int customViewRes;
        View customViewInstance;
        boolean wrapInScrollView;
        CharSequence inputHint, inputPrefill;
        InputCallback inputCallback;
        List<CharSequence> items;
        ItemCallback itemCallback;
        ListCallback listCallback;
        int selectedIndex = -1;
        boolean alwaysCallChoiceCallback;
        CharSequence checkBoxPrompt;
        boolean checkBoxChecked;
        CompoundButton.OnCheckedChangeListener checkBoxListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            return title(context.getText(title));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int content) {
            return content(context.getText(content));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int text) {
            positiveText = context.getText(text);
            return this;
        }

        public Builder negativeText(int text) {
            negativeText = context.getText(text);
            return this;
        }

        public Builder neutralText(int text) {
            neutralText = context.getText(text);
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder onNeutral(ButtonCallback callback) {
            onNeutral = callback;
            return this;
        }

        public Builder onAny(ButtonCallback callback) {
            onAny = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            customViewInstance = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder customView(int layout, boolean wrapInScrollView) {
            customViewRes = layout;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        public Builder items(int array) {
            return items(Arrays.asList(context.getResources().getTextArray(array)));
        }

        public Builder items(Collection<? extends CharSequence> items) {
            this.items = new ArrayList<>(items);
            return this;
        }

        public Builder itemsCallback(ItemCallback callback) {
            itemCallback = callback;
            return this;
        }

        public Builder singleChoice(int selectedIndex, ListCallback callback) {
            this.selectedIndex = selectedIndex;
            listCallback = callback;
            return this;
        }

        public Builder alwaysCallChoiceCallback() {
            alwaysCallChoiceCallback = true;
            return this;
        }

        public Builder checkBoxPrompt(CharSequence prompt, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
            checkBoxPrompt = prompt;
            checkBoxChecked = checked;
            checkBoxListener = listener;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog(this);
        }

        public AlertDialog show() {
            AlertDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
