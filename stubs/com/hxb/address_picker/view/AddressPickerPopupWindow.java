// Stand-in for the address picker (com.hxb.address_picker), not served: a bottom PopupWindow with three
// framework NumberPickers (province, city, county) over a small built-in region table (not the
// library's national data); "确定" reports the chosen names, with an empty town (no town level here).
package com.hxb.address_picker.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerPopupWindow extends PopupWindow {
    public interface OnAddressPickerSelectListener {
        void onAddressPickerSelect(String province, String city, String county, String town);
    }

    // One province per entry: "province|city:county,county;city:county,...".
    private static final String[] REGIONS = {
            "北京市|北京市:东城区,西城区,朝阳区,丰台区,石景山区,海淀区,门头沟区,房山区,通州区,顺义区,昌平区,大兴区,怀柔区,平谷区,密云区,延庆区",
            "天津市|天津市:和平区,河东区,河西区,南开区,河北区,红桥区,东丽区,西青区,津南区,北辰区,武清区,宝坻区,滨海新区,宁河区,静海区,蓟州区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,闵行区,宝山区,嘉定区,浦东新区,金山区,松江区,青浦区,奉贤区,崇明区",
            "江苏省|南京市:玄武区,秦淮区,建邺区,鼓楼区,浦口区,栖霞区,雨花台区,江宁区,六合区,溧水区,高淳区"
                    + ";苏州市:虎丘区,吴中区,相城区,姑苏区,吴江区,常熟市,张家港市,昆山市,太仓市"
                    + ";无锡市:锡山区,惠山区,滨湖区,梁溪区,新吴区,江阴市,宜兴市",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区,余杭区,临平区,钱塘区,富阳区,临安区,桐庐县,淳安县,建德市"
                    + ";宁波市:海曙区,江北区,北仑区,镇海区,鄞州区,奉化区,象山县,宁海县,余姚市,慈溪市"
                    + ";温州市:鹿城区,龙湾区,瓯海区,洞头区,永嘉县,平阳县,苍南县,文成县,泰顺县,瑞安市,乐清市",
            "广东省|广州市:荔湾区,越秀区,海珠区,天河区,白云区,黄埔区,番禺区,花都区,南沙区,从化区,增城区"
                    + ";深圳市:罗湖区,福田区,南山区,宝安区,龙岗区,盐田区,龙华区,坪山区,光明区"
                    + ";佛山市:禅城区,南海区,顺德区,三水区,高明区",
            "四川省|成都市:锦江区,青羊区,金牛区,武侯区,成华区,龙泉驿区,青白江区,新都区,温江区,双流区,郫都区,新津区",
    };

    private final Activity activity;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker countyPicker;
    private OnAddressPickerSelectListener listener;
    private boolean closeKeyboardOnShow;

    public AddressPickerPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        provincePicker = newPicker(activity);
        cityPicker = newPicker(activity);
        countyPicker = newPicker(activity);
        List<String> provinces = new ArrayList<>();
        for (String region : REGIONS) {
            provinces.add(region.substring(0, region.indexOf('|')));
        }
        fill(provincePicker, provinces);
        fillCities();
        provincePicker.setOnValueChangedListener((p, oldVal, newVal) -> fillCities());
        cityPicker.setOnValueChangedListener((p, oldVal, newVal) -> fillCounties());

        Button cancel = new Button(activity);
        cancel.setText("取消");
        Button confirm = new Button(activity);
        confirm.setText("确定");
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAddressPickerSelect(shown(provincePicker), shown(cityPicker), shown(countyPicker), "");
            }
        });
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout wheels = new LinearLayout(activity);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnAddressPickerSelectListener(OnAddressPickerSelectListener listener) {
        this.listener = listener;
    }

    // Hides the soft keyboard now and each time the picker is shown.
    public void closeKeyboard() {
        closeKeyboardOnShow = true;
        hideKeyboard();
    }

    public void show() {
        if (closeKeyboardOnShow) {
            hideKeyboard();
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void hideKeyboard() {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private String[] cityEntries() {
        String region = REGIONS[provincePicker.getValue()];
        return region.substring(region.indexOf('|') + 1).split(";");
    }

    private void fillCities() {
        List<String> cities = new ArrayList<>();
        for (String entry : cityEntries()) {
            cities.add(entry.substring(0, entry.indexOf(':')));
        }
        fill(cityPicker, cities);
        fillCounties();
    }

    private void fillCounties() {
        String entry = cityEntries()[cityPicker.getValue()];
        List<String> counties = new ArrayList<>();
        for (String county : entry.substring(entry.indexOf(':') + 1).split(",")) {
            counties.add(county);
        }
        fill(countyPicker, counties);
    }

    private static NumberPicker newPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    // The displayed values are cleared first: NumberPicker rejects a range longer than its values.
    private static void fill(NumberPicker picker, List<String> values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(0);
    }

    private static String shown(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }
}
