package app.remote.core.module.dictionary.parser;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.DetailDataBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the idiom service (its address is the string resource idiom_service_url) over HTTP. Blocks:
 * call it off the main thread. Every method returns null when the service can't be reached or
 * doesn't know the idiom.
 */
public class WordJsonParser {

    /**
     * A page of the idioms whose title (or category) contains content; indexStr is the page, from
     * "1". A page past the end is an empty list.
     */
    public List<String> parseIdioms(String content, String indexStr) {
        JSONObject json = fetch("/idioms?word=" + encode(content) + "&page=" + encode(indexStr));
        return json == null ? null : toList(json.optJSONArray("idioms"));
    }

    public BasicDataBean parseBasicData(String content) {
        JSONObject json = fetch("/idiom?title=" + encode(content));
        if (json == null) {
            return null;
        }
        BasicDataBean bean = new BasicDataBean();
        bean.setTitle(json.optString("title"));
        String pinyin = json.optString("pinyin");
        // The app's screens read the pinyin in brackets, "[yī fān fēng shùn]".
        bean.setPinyin(pinyin.isEmpty() ? "" : "[" + pinyin + "]");
        bean.setInterpretation(json.optString("meaning"));
        bean.setSource(json.optString("source"));
        bean.setStory(json.optString("story"));
        bean.setPronunciation(json.optString("audio"));
        return bean;
    }

    public DetailDataBean parseDetailData(String content) {
        JSONObject json = fetch("/idiom?title=" + encode(content));
        if (json == null) {
            return null;
        }
        DetailDataBean bean = new DetailDataBean();
        bean.setExplain(json.optString("explanation"));
        bean.setSynonyms(toList(json.optJSONArray("synonyms")));
        bean.setAntonyms(toList(json.optJSONArray("antonyms")));
        bean.setExamples(toList(json.optJSONArray("examples")));
        return bean;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * The service's JSON answer, or null for anything but 200 (404: unknown idiom) or no answer.
     */
    private static JSONObject fetch(String path) {
        HttpURLConnection conn = null;
        try {
            String base = App.getContext().getString(R.string.idiom_service_url);
            conn = (HttpURLConnection) new URL(base + path).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new JSONObject(out.toString("UTF-8"));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
