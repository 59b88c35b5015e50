/*
 * Turns a bundled JSON resource into category groups. It reads the raw stream fully into memory,
 * decodes it as UTF-8, then walks each group, its cates and each cate's idiom strings, building
 * beans in file order. A missing key, bad JSON or an I/O error throws into the catch, which drops
 * everything parsed so far.
 */
package app.remote.core.module.dictionary.parser;

import android.content.Context;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the story idiom categories shipped with the app (res/raw/idiom_types.json): a list of
 * groups {title, cates: [{title, idiom: [...]}]}. Gives an empty list if the file can't be read.
 */
public class IdiomTypeParser {

    public List<IdiomTypeBean.IdiomTotalBean> parseTypes(Context context) {
        List<IdiomTypeBean.IdiomTotalBean> totals = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.idiom_types)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Bytes are gathered before decoding, so a multi-byte UTF-8 character split across two
            // reads is not broken.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray groups = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                IdiomTypeBean.IdiomTotalBean total = new IdiomTypeBean.IdiomTotalBean();
                total.setTitle(group.getString("title"));
                JSONArray cates = group.getJSONArray("cates");
                for (int j = 0; j < cates.length(); j++) {
                    JSONObject cate = cates.getJSONObject(j);
                    IdiomTypeBean.IdiomCatesBean bean = new IdiomTypeBean.IdiomCatesBean();
                    bean.setTitle(cate.getString("title"));
                    JSONArray idioms = cate.getJSONArray("idiom");
                    for (int k = 0; k < idioms.length(); k++) {
                        // Names are added to the list a fresh bean already holds, as with getCates
                        // below. That only works if those getters return a list that can grow; if
                        // not, the exception ends in the empty result.
                        bean.getIdiom().add(idioms.getString(k));
                    }
                    total.getCates().add(bean);
                }
                totals.add(total);
            }
        } catch (Exception e) {
            // Clearing makes the result all or nothing, so a half-built list never comes back
            // after a failure.
            totals.clear();
        }
        return totals;
    }
}
