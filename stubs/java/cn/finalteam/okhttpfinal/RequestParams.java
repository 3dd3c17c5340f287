// Stand-in for okhttpfinal's RequestParams (the library is served by no registry here):
// the headers and form parts of one request.
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    final Map<String, String> headers = new LinkedHashMap<>();
    final List<String[]> formParts = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addFormDataPart(String key, String value) {
        formParts.add(new String[]{key, value == null ? "" : value});
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }
}
