/*
 * A dialog that shows a fixed message and can't be closed by the back key or an outside touch, so
 * whoever shows it must dismiss it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

/**
 * A small modal "loading" dialog with a message, shown while a reward video loads.
 */
public class WaitDialog extends Dialog {
    public final String message;

    public WaitDialog(Context context, String message) {
        super(context);
        this.message = message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        ((TextView) findViewById(R.id.tv_wait_message)).setText(message);
    }
}
