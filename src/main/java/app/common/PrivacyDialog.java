/*
 * Shows consent and permission-explanation dialogs built on AnyLayer and turns the user's taps
 * into callbacks. The main privacy notice either reports agreement or, on refusal, replaces itself
 * with a shorter dialog that insists on agreement and forwards that dialog's answer to the same
 * callback. Both notices embed tappable agreement and privacy links made by createAgreementLink,
 * whose AgreementSpan opens the matching page. requestPermissionWithTip checks existing grants and
 * a per-key preference before explaining, then requests permissions and reports the rechecked
 * grant state through the hosting BaseActivity's permissionsListener. The dialogs cast their
 * context to Activity types, so callers must pass an activity.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.base.BaseActivity;

import shared.lib.core.base.AppInfo;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class PrivacyDialog {

    /**
     * 显示隐私政策对话框
     */
    public static void showPrivacyDialog(Context context, PrivacyCallback callback) {

        // Neither a touch outside nor Back closes the notice, so only the two buttons can end it.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_notice)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(layer -> {
                })
                .onClick(R.id.tvKnow, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        layer.dismiss();
                        callback.onAgree();
                    }
                })
                .onClick(R.id.tvRefuse, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        // The refusal is not passed on yet: the main notice is dismissed and the
                        // follow-up dialog decides which callback fires.
                        layer.dismiss();
                        showAgreeRequiredDialog(context, new PrivacyCallback() {
                            @Override
                            public void onAgree() {
                                callback.onAgree();
                            }

                            @Override
                            public void onRefuse() {
                                callback.onRefuse();
                            }
                        });
                    }
                })
                .bindData(layer -> {
                    // The BaseActivity casts below assume the dialog is shown from one; any other
                    // context throws ClassCastException.
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    ((BaseActivity) context).addScaleTouch(tvKnow);
                    ((BaseActivity) context).addScaleTouch(tvRefuse);

                    String appName = AppInfo.getAppName();
                    // The links use type 1 for the user agreement and 2 for the privacy policy,
                    // matching the branch in AgreementSpan.onClick.
                    SpannableStringBuilder content = new SpannableStringBuilder()
                            .append("感谢您使用")
                            .append(appName)
                            .append("!\n为了更好的保护您的个人信息安全，希望您仔细阅读")
                            .append(createAgreementLink(context, "《用户协议》", 1))
                            .append("和")
                            .append(createAgreementLink(context, "《隐私政策》", 2))
                            .append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
                    TextView tvContent = layer.getView(R.id.tvContent);
                    // LinkMovementMethod is what lets the ClickableSpans receive taps.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    // A transparent highlight avoids the colored block that a tapped span would
                    // otherwise leave behind.
                    tvContent.setHighlightColor(Color.TRANSPARENT);
                    tvContent.setText(content);
                })
                .show();
    }

    /**
     * Follow-up notice after a first refusal. Agreeing dismisses it and calls onAgree; refusing
     * only calls onRefuse and does not dismiss the layer.
     */
    public static void showAgreeRequiredDialog(Context context, PrivacyCallback callback) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_notice_two)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.tvKnow, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        layer.dismiss();
                        callback.onAgree();
                    }
                })
                .onClick(R.id.tvRefuse, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        callback.onRefuse();
                    }
                })
                .bindData(layer -> {
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    ((BaseActivity) context).addScaleTouch(tvKnow);
                    ((BaseActivity) context).addScaleTouch(tvRefuse);

                    // Uses the same link spans as the main notice, so both agreement pages stay
                    // reachable from here.
                    SpannableStringBuilder content = new SpannableStringBuilder()
                            .append("需同意")
                            .append(createAgreementLink(context, "《用户协议》", 1))
                            .append("和")
                            .append(createAgreementLink(context, "《隐私政策》", 2))
                            .append("后我们才能继续为您提供服务");
                    TextView tvContent = layer.getView(R.id.tvContent);
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvContent.setHighlightColor(Color.TRANSPARENT);
                    tvContent.setText(content);
                })
                .show();
    }

    // 权限回调接口
    public interface PermissionCallback {
        /**
         * Receives true only when every requested permission is granted.
         */
        void onResult(boolean isGranted);
    }

    /*申请权限前先弹权限说明*/
    public static void requestPermissionWithTip(Context mContext, String preferenceKey,
                                                int requestCode, String content, String[] permissions, PermissionCallback callback) {

        // Shows an explanation with the given content before the system prompt, but decides
        // without any UI when it can: if all permissions are already granted it reports true, and
        // if the key is already stored as true it reports false.
        if (hasPermissions(mContext, permissions)) { // 权限已授予
            callback.onResult(true);
            return;
        }
        // The key is set once either button is tapped, so later calls with the same key skip
        // straight to false unless the permissions have since been granted.
        if (PreferenceUtil.getBoolean(preferenceKey, false)) { // 已经弹出过权限申请弹窗
            callback.onResult(false);
            return;
        }

        AnyLayer.with(mContext)
                .contentView(R.layout.dialog_permission_tip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(mContext, R.color.cl_90000))

                .onClick(R.id.tvAllow, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The listener is installed just after the request, and the system
                        // delivers the result later, so it is in place in time. It replaces any
                        // listener set earlier on that activity, reacts only to this request code
                        // and rechecks the live grant state instead of reading grantResults.
                        ActivityCompat.requestPermissions(((Activity) mContext),permissions,requestCode);//申请权限
                        ((BaseActivity)mContext).permissionsListener = (resultRequestCode, permissionNames, grantResults) -> {
                            if (resultRequestCode == requestCode) {
                                callback.onResult(hasPermissions(mContext, permissions));
                            }
                        };
                        // Recorded before the outcome arrives, so a denial in the system prompt
                        // also blocks future tips for this key.
                        PreferenceUtil.put(preferenceKey, true);
                        layer.dismiss();
                    }
                })
                .onClick(R.id.tvDeny, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Denying the explanation reports false at once and never reaches the
                        // system prompt.
                        callback.onResult(false);
                        PreferenceUtil.put(preferenceKey, true);
                        layer.dismiss();
                    }
                })
                .bindData(layer -> {
                    TextView tv_content = layer.getView(R.id.tvContent);
                    tv_content.setText(content);
                })
                .show();
    }

    // 检查权限是否已授予
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    public static SpannableString createAgreementLink(Context context, String text, int type) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge from joining the link.
        spannableString.setSpan(new AgreementSpan(context, ContextCompat.getColor(context, R.color.b2b2b2), type), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Bold, underlined clickable link style for agreement text; type selects which page opens and
     * color sets the text color.
     */
    public static class AgreementSpan extends ClickableSpan {

        public Context context;
        public int color;
        public int type;
        /**
         * Starts at 0, so the first tap always passes the 500 ms debounce.
         */
        public long lastClickTime;
        public AgreementSpan(Context context, int color, int type) {
            this.context = context;
            this.color = color;
            this.type = type;
        }
        @Override
        public void onClick(@NonNull View widget) {
            long currentTimeMillis = System.currentTimeMillis();
            // Taps within 500 ms of the last accepted tap are dropped. For example, if a tap is
            // accepted at 10000 ms, a tap at 10300 is ignored and one at 10600 opens the page.
            if (currentTimeMillis - lastClickTime < 500) {
                return;
            }
            lastClickTime = currentTimeMillis;
            // Pages open only when the span was built with a SplashActivity context; from any
            // other context the tap only updates lastClickTime.
            if (context instanceof SplashActivity) {
                // Type 1 opens the user agreement; any other value, not just 2, opens the privacy
                // policy.
                if (type == 1) {
                    BFYMethod.openUrl((SplashActivity) context, UrlType.UrlTypeUserAgreement);
                } else {
                    BFYMethod.openUrl((SplashActivity) context, UrlType.UrlTypePrivacy);
                }
            }
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link color and underline first; the lines below then
            // override the font and color.
            super.updateDrawState(ds);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(color);
            ds.setUnderlineText(true);
            // Removes any shadow layer the TextView's paint may carry, so the link text draws
            // flat.
            ds.clearShadowLayer();
        }
    }

}
