/*
 * Shows an idiom's basic interpretation and explanation in two collapsible text views, taken from
 * the Serializable beans in the fragment arguments. finishCreateView reads the arguments. showData
 * then fills both views or their placeholders, and show_pop shows an arrow only for text that ends
 * up displayed with "...". The click listener toggles each text between 5 and 200 lines. Each
 * arrow keeps its own click counter, and the parity of that counter decides the next state.
 */
package com.vr9.cv62.tvl.dictionaries.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.idiom.app.module.dictionaries.util.TextEllipsizeUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.DetailDataBean;

public class BasicFragment extends BaseFragment {

    /**
     * 基本释义
     */
    @BindView(R.id.tv_interpretation)
    public TextView tv_interpretation;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_explain)
    public TextView tv_explain;
    @BindView(R.id.img_interpretation_pop)
    public ImageView img_interpretation_pop;
    @BindView(R.id.img_explain_pop)
    public ImageView img_explain_pop;
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.tv_interpretation_tile)
    public TextView tv_interpretation_tile;
    @BindView(R.id.tv_explain_title)
    public TextView tv_explain_title;
    /**
     * Tap counters for the two arrows. An even count means the next tap expands; an odd count
     * means it collapses.
     */
    public int interpretation_click = 0;
    public int explain_click = 0;
    /**
     * Defaults used when the fragment has no arguments. With arguments present, both are replaced,
     * and may become null if a key is absent; showData checks each for null.
     */
    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    /**
     * Kept as fields so the click handler can re-apply the full text on every expand or collapse.
     */
    public String interpretation = "";
    public String explain = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
            detailData = (DetailDataBean) bundle.getSerializable("detailData");
        }
        // The text is set before show_pop runs, because show_pop decides arrow visibility from the
        // text the views end up holding.
        showData(basicData, detailData);
        show_pop();
        setupClickListeners();
    }

    public void showData(BasicDataBean basicData, DetailDataBean detailData) {
        if (basicData != null) {
            // Each "。 " becomes "。\n", so a sentence after a full stop and a space starts on a new
            // line. For example, "A。 B" becomes "A。\nB".
            interpretation = basicData.getInterpretation().replace("。 ", "。\n");
        }
        if (detailData != null) {
            explain = detailData.getExplain().replace("。 ", "。\n");
        }
        // A string of one character counts as missing: it gets the placeholder text and its arrow
        // is hidden.
        if (interpretation != null && interpretation.length() > 1) {
            TextEllipsizeUtil.setEllipsizedText(tv_interpretation, interpretation);
        } else {
            tv_interpretation.setText("暂无该成语的基本释义");
            img_interpretation_pop.setVisibility(View.GONE);
        }
        if (explain != null && explain.length() > 1) {
            TextEllipsizeUtil.setEllipsizedText(tv_explain, explain);
        } else {
            tv_explain.setText("暂无该成语的解释");
            img_explain_pop.setVisibility(View.GONE);
        }


        // The empty-state label replaces the scroll view only when both strings are empty. A
        // one-character string gets its placeholder but keeps the scroll view visible.
        if (interpretation.length() <= 0 && explain.length() <= 0) {
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }

    }

    public final void setupClickListeners() {

        addClick(new int[]{R.id.img_interpretation_pop, R.id.img_explain_pop}, new ClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_interpretation_pop:
                        // The pivot is set at the arrow's centre so the 180 degree rotation flips
                        // it in place.
                        view.setPivotX((view.getWidth()) / 2);
                        view.setPivotY((view.getHeight() / 2));

                        // The first tap (count 0) expands to 200 lines and flips the arrow. The
                        // second tap (count 1) returns to 5 lines and resets the rotation, and the
                        // count keeps alternating from there.
                        if (interpretation_click % 2 == 0) {
                            tv_interpretation.setMaxLines(200);
                            TextEllipsizeUtil.setEllipsizedText(tv_interpretation, interpretation);
                            view.setRotation(180);
                        } else {
                            tv_interpretation.setMaxLines(5);
                            TextEllipsizeUtil.setEllipsizedText(tv_interpretation, interpretation);
                            view.setRotation(0);
                        }

                        // Moves the container to the arrow's own scroll offsets after the text
                        // height has changed.
                        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
                        interpretation_click++;
                        break;

                    case R.id.img_explain_pop:

                        view.setPivotX((view.getWidth()) / 2);
                        view.setPivotY((view.getHeight() / 2));

                        if (explain_click % 2 == 0) {
                            tv_explain.setMaxLines(200);
                            TextEllipsizeUtil.setEllipsizedText(tv_explain, explain);
                            view.setRotation(180);
                        } else {
                            tv_explain.setMaxLines(5);
                            TextEllipsizeUtil.setEllipsizedText(tv_explain, explain);
                            view.setRotation(0);
                        }

                        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
                        explain_click++;
                        break;
                }
            }
        });
    }

    public final void show_pop() {

        // Runs 30 ms later on the main looper, after the views have had time to lay out their
        // text. An arrow is made visible only when the displayed text contains "..."; otherwise it
        // is hidden, whatever showData set earlier.
        new Handler().postDelayed(() -> {
            if (tv_interpretation.getText().toString().contains("...")) {
                img_interpretation_pop.setVisibility(View.VISIBLE);
            } else {
                img_interpretation_pop.setVisibility(View.GONE);
            }

            if (tv_explain.getText().toString().contains("...")) {
                img_explain_pop.setVisibility(View.VISIBLE);
            } else {
                img_explain_pop.setVisibility(View.GONE);
            }

        }, 30);


    }


}
