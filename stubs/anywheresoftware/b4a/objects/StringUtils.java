// Stand-in for the B4A runtime, written from its callers: URL encoding.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
    public String EncodeUrl(String url, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(url, charset);
    }
}
