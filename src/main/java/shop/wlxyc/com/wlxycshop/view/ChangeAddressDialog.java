/*
 * Dialog with three linked NumberPickers for province, city and area, filled from a nested JSON
 * asset keyed by province and city names. onCreate reads the asset and fills the provinces, then
 * the cities and areas of the current province. Changing a picker refills the pickers below it and
 * drops their presets. setAddress must run before the dialog is first shown, since only onCreate
 * reads strProvince, strCity and strArea. OK passes the three displayed names to the listener, and
 * both buttons dismiss.
 */
package shop.wlxyc.com.wlxycshop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shop.wlxyc.com.wlxycshop.R;

/**
 * 省市区选择对话框，数据来自 assets/address.json：{省:{市:[区,...]}}
 */
public class ChangeAddressDialog extends Dialog implements View.OnClickListener {
    private JSONObject provinces;
    private NumberPicker npProvince, npCity, npArea;
    private String strProvince, strCity, strArea;
    private OnAddressCListener onAddressCListener;

    public ChangeAddressDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_address);
        npProvince = (NumberPicker) findViewById(R.id.np_province);
        npCity = (NumberPicker) findViewById(R.id.np_city);
        npArea = (NumberPicker) findViewById(R.id.np_area);
        findViewById(R.id.btn_address_ok).setOnClickListener(this);
        findViewById(R.id.btn_address_cancel).setOnClickListener(this);
        try {
            // A read or parse failure is rethrown unchecked, so the dialog cannot open without its
            // data.
            provinces = new JSONObject(readAsset("address.json"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("地址数据读取失败", e);
        }
        List<String> names = keys(provinces);
        show(npProvince, names, strProvince);
        // Scrolling the province passes no preset, so the city and area of the old province are
        // not reselected.
        npProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null);
            }
        });
        npCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas(null);
            }
        });
        // Only this first fill passes presets; fillCities then hands strArea on to fillAreas.
        fillCities(strCity);
    }

    private String readAsset(String name) throws IOException {
        InputStream in = getContext().getAssets().open(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream; the > 0 test also stops on a zero-length read.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The asset must be UTF-8 for the Chinese names to decode correctly.
        return out.toString("UTF-8");
    }

    private static List<String> keys(JSONObject object) {
        List<String> names = new ArrayList<>();
        // Picker order follows the order in which keys returns the names.
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        return names;
    }

    private static String selected(NumberPicker picker) {
        // Maps the current index to its text, so it depends on show having set the displayed
        // values.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    /**
     * 显示选项，并选中preset（不存在时选第一个）
     */
    private static void show(NumberPicker picker, List<String> names, String preset) {
        // Cleared first so the range can change without the picker indexing into the previous,
        // possibly shorter, names array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list gives -1, which NumberPicker rejects, so every province and city needs at
        // least one entry.
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(Math.max(0, names.indexOf(preset)));
        // The wheel stops at the first and last name instead of cycling.
        picker.setWrapSelectorWheel(false);
    }

    private void fillCities(String preset) {
        // optJSONObject returns null for a name whose value is not an object, and keys would then
        // fail, so each province must map to an object.
        show(npCity, keys(provinces.optJSONObject(selected(npProvince))), preset);
        // With no city preset the area preset is dropped too, so a manual change never reselects
        // an old area.
        fillAreas(preset == null ? null : strArea);
    }

    private void fillAreas(String preset) {
        // Each city must map to a JSON array; otherwise areas is null and the loop fails.
        JSONArray areas = provinces.optJSONObject(selected(npProvince)).optJSONArray(selected(npCity));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < areas.length(); i++) {
            // optString gives the text form of each entry.
            names.add(areas.optString(i));
        }
        show(npArea, names, preset);
    }

    /**
     * 预先选中的地址
     */
    public void setAddress(String province, String city, String area) {
        // onCreate runs only on the first show of this instance, so calling this later does not
        // move the pickers.
        strProvince = province;
        strCity = city;
        strArea = area;
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the picker texts, not the presets; cancel, or OK with no listener,
        // only dismisses.
        if (v.getId() == R.id.btn_address_ok && onAddressCListener != null) {
            onAddressCListener.onClick(selected(npProvince), selected(npCity), selected(npArea));
        }
        dismiss();
    }

    /**
     * Receives the chosen province, city and area names when OK is pressed.
     */
    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }
}
