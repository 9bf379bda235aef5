/*
 * Shows a dialog that sums up recent stored health records for one of four measures, chosen by the
 * static analysisType before the view is created. onCreateView inflates the layout and binds its
 * eight child views. onViewCreated then reads the matching JSON from shared preferences and turns
 * it into model objects or weight values. It sorts them into healthy, sub-healthy and illness
 * counts, shown as day totals, and the static adviceType picks the advice title and text.
 * onCreateDialog and onStart size the window to full width and content height on a transparent
 * background.
 */
package com.wangjie.qkjielv.dialog;

import com.google.gson.Gson;

import kotlin.random.Random;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;
import com.wangjie.qkjielv.databinding.DialogHealthAnalyseBinding;
import com.wangjie.qkjielv.main.data.BgData;
import com.wangjie.qkjielv.main.data.BpData;
import com.wangjie.qkjielv.main.data.HrData;
import com.wangjie.qkjielv.main.data.WeightData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.common.DeviceUtils;

import app.binding.AppUtils;
import app.binding.DismissClickListener;

import com.google.gson.JsonElement;

import kotlin.collections.CollectionsKt;

public final class HealthResultDialog extends DialogFragment {

    public static final DeviceUtils INSTANCE = new DeviceUtils(19, 0);
    /**
     * Static, so every instance shares it, and it must be set before the view is created. 0 reads
     * bp_list, 1 bg_list, 2 hr_list and 3 weight_data. Any other value leaves the count, title and
     * advice texts as the layout defines them.
     */
    public static int analysisType;
    /**
     * Also static and shared. It picks one of four title and advice string pairs (0 to 3) for the
     * first three measures and one of three (0 to 2) for weight. Values outside those ranges leave
     * both texts untouched.
     */
    public static int adviceType;
    /**
     * Assigned in onCreateView and read throughout onViewCreated; it is never assigned when a
     * required view is missing, because that path throws instead.
     */
    public DialogHealthAnalyseBinding viewBinding;
    /**
     * bpList, bgList and hrList are cleared before each reload from preferences, so right after
     * loading each holds at most seven entries.
     */
    public final ArrayList bpList = new ArrayList<>();
    public final ArrayList bgList = new ArrayList<>();
    public final ArrayList hrList = new ArrayList<>();
    /**
     * Holds boxed Float weights taken from weightData rather than model objects.
     */
    public final ArrayList weightList = new ArrayList<>();
    /**
     * Parsed from the weight_data preference in the weight branch; its target weight is the
     * reference point for every weight classification.
     */
    public WeightData weightData;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own context rather than the passed inflater, using
        // container only for layout params without attaching to it.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_health_analyse, container, false);
        // i tracks the ID being looked up so the exception at the end names the first view that
        // was not found; each lookup runs only if the previous one succeeded.
        int i = 2131231032;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131231032);
        if (imageView != null) {
            i = 2131231098;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131231098);
            if (textView1 != null) {
                i = 2131231099;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131231099);
                if (textView2 != null) {
                    i = 2131231100;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131231100);
                    if (textView3 != null) {
                        i = 2131231445;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131231445);
                        if (textView4 != null) {
                            i = 2131231476;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131231476);
                            if (textView5 != null) {
                                i = 2131231482;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131231482);
                                if (textView6 != null) {
                                    i = 2131232015;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131232015);
                                    if (textView7 != null) {
                                        // The root view must be a LinearLayout for this cast to
                                        // succeed; the eight found views are passed in lookup
                                        // order.
                                        this.viewBinding = new DialogHealthAnalyseBinding((LinearLayout) view, imageView, textView1, textView2, textView3, textView4, textView5, textView6, textView7);
                                        return view;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses today's date on the device, not a date taken from the stored records.
        LocalDate currentDate = LocalDate.now();
        // createDateFormatter decides how the date is written; the result follows the fixed
        // analysis-date label.
        String str1 = currentDate.format(AppUtils.createDateFormatter());
        viewBinding.i.setText("健康分析日期：".concat(str1));
        // Clicks on b go to a DismissClickListener built with this dialog.
        viewBinding.b.setOnClickListener(new DismissClickListener(19, this));
        if (analysisType == 0) {
            // A missing key yields the empty default, which skips the reload and leaves bpList as
            // it is.
            SharedPreferences sharedPreferences = prefs.AppPreferencesKt.getSp();
            String bpDataStr = sharedPreferences.getString("bp_list", "");
            ArrayList validData = bpList;
            if (bpDataStr != null && bpDataStr.length() != 0) {
                validData.clear();
                // Keeps only the first seven stored entries and reverses them, so ten stored
                // entries e0 to e9 become e6, e5 … e0. Gson converts each element to BpData, and
                // requireNonNull throws a NullPointerException if a conversion yields null.
                List jsonList = CollectionsKt.toList(DeviceUtils.parseJson(bpDataStr).getAsJsonArray());
                for (JsonElement data : (List<JsonElement>) CollectionsKt.reversed(jsonList.subList(0, Math.min(7, jsonList.size())))) {
                    BpData obj = new Gson().fromJson(data, BpData.class);
                    Objects.requireNonNull(obj);
                    validData.add(obj);
                }
            }
            // i2, i3 and i4 count healthy, sub-healthy and illness entries, in that order, and
            // feed the three labels below.
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            // State 0 counts as healthy, 3 as sub-healthy, anything else as illness
            if (validData.size() > 7) {
                for (int i6 = 0; i6 < 7; i6++) {
                    BpData bp = (BpData) validData.get(i6);
                    Integer state = bp.getState();
                    // A null state fails both checks and counts as illness. For states 0, 3, 1 and
                    // null the result is 1 healthy, 1 sub-healthy and 2 illness.
                    if (state == null || state.intValue() != 0) {
                        if (state == null || state.intValue() != 3) {
                            i4++;
                        } else {
                            i3++;
                        }
                    } else {
                        i2++;
                    }
                }
            } else {
                Iterator iterator = validData.iterator();
                while (iterator.hasNext()) {
                    BpData bp = (BpData) iterator.next();
                    Integer state = bp.getState();
                    if (state == null || state.intValue() != 0) {
                        if (state == null || state.intValue() != 3) {
                            i4++;
                        } else {
                            i3++;
                        }
                    } else {
                        i2++;
                    }
                }
            }
            // Each counted entry is shown as one day, so the three totals add up to the number of
            // entries counted.
            viewBinding.c.setText("健康" + i2 + "天");
            viewBinding.d.setText("亚健康" + i3 + "天");
            viewBinding.e.setText("疾病" + i4 + "天");
            // The string resources here belong to this measure; each advice level sets a title
            // into h and its body into f.
            if (adviceType == 0) {
                String titleString = getString(2131820611);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820626);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 1) {
                String titleString = getString(2131820612);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820628);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 2) {
                String titleString = getString(2131820613);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820630);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 3) {
                String titleString = getString(2131820614);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820632);
                viewBinding.f.setText(contentString);
            }
        } else if (analysisType == 1) {
            // Repeats the load, reverse, count and advice steps above, reading bg_list into BgData
            // objects and using its own string resources.
            SharedPreferences sharedPreferences = prefs.AppPreferencesKt.getSp();
            String bgDataStr = sharedPreferences.getString("bg_list", "");
            ArrayList validData = bgList;
            if (bgDataStr != null && bgDataStr.length() != 0) {
                validData.clear();
                List jsonList = CollectionsKt.toList(DeviceUtils.parseJson(bgDataStr).getAsJsonArray());
                for (JsonElement data : (List<JsonElement>) CollectionsKt.reversed(jsonList.subList(0, Math.min(7, jsonList.size())))) {
                    BgData obj = new Gson().fromJson(data, BgData.class);
                    Objects.requireNonNull(obj);
                    validData.add(obj);
                }
            }
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            if (validData.size() > 7) {
                for (int i6 = 0; i6 < 7; i6++) {
                    BgData bg = (BgData) validData.get(i6);
                    Integer state = bg.getState();
                    if (state == null || state.intValue() != 0) {
                        if (state == null || state.intValue() != 3) {
                            i4++;
                        } else {
                            i3++;
                        }
                    } else {
                        i2++;
                    }
                }
            } else {
                Iterator iterator2 = validData.iterator();
                while (iterator2.hasNext()) {
                    BgData bg = (BgData) iterator2.next();
                    Integer state = bg.getState();
                    if (state == null || state.intValue() != 0) {
                        if (state == null || state.intValue() != 3) {
                            i4++;
                        } else {
                            i3++;
                        }
                    } else {
                        i2++;
                    }
                }
            }
            viewBinding.c.setText("健康" + i2 + "天");
            viewBinding.d.setText("亚健康" + i3 + "天");
            viewBinding.e.setText("疾病" + i4 + "天");
            if (adviceType == 0) {
                String titleString = getString(2131820578);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820593);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 1) {
                String titleString = getString(2131820579);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820595);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 2) {
                String titleString = getString(2131820580);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820597);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 3) {
                String titleString = getString(2131820581);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820599);
                viewBinding.f.setText(contentString);
            }
        } else if (analysisType == 2) {
            // Same steps again for hr_list, converting each element to HrData and using a separate
            // set of advice strings.
            SharedPreferences sharedPreferences = prefs.AppPreferencesKt.getSp();
            String hrDataStr = sharedPreferences.getString("hr_list", "");
            ArrayList validData = hrList;
            if (hrDataStr != null && hrDataStr.length() != 0) {
                validData.clear();
                List jsonList = CollectionsKt.toList(DeviceUtils.parseJson(hrDataStr).getAsJsonArray());
                for (JsonElement data : (List<JsonElement>) CollectionsKt.reversed(jsonList.subList(0, Math.min(7, jsonList.size())))) {
                    HrData obj = new Gson().fromJson(data, HrData.class);
                    Objects.requireNonNull(obj);
                    validData.add(obj);
                }
            }
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            if (validData.size() > 7) {
                for (int i6 = 0; i6 < 7; i6++) {
                    HrData hr = (HrData) validData.get(i6);
                    Integer state = hr.getState();
                    if (state == null || state.intValue() != 0) {
                        if (state == null || state.intValue() != 3) {
                            i4++;
                        } else {
                            i3++;
                        }
                    } else {
                        i2++;
                    }
                }
            } else {
                Iterator iterator2 = validData.iterator();
                while (iterator2.hasNext()) {
                    HrData hr = (HrData) iterator2.next();
                    Integer state = hr.getState();
                    if (state == null || state.intValue() != 0) {
                        if (state == null || state.intValue() != 3) {
                            i4++;
                        } else {
                            i3++;
                        }
                    } else {
                        i2++;
                    }
                }
            }
            viewBinding.c.setText("健康" + i2 + "天");
            viewBinding.d.setText("亚健康" + i3 + "天");
            viewBinding.e.setText("疾病" + i4 + "天");
            if (adviceType == 0) {
                String titleString = getString(2131820656);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820667);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 1) {
                String titleString = getString(2131820657);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820669);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 2) {
                String titleString = getString(2131820658);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820671);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 3) {
                String titleString = getString(2131820659);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820672);
                viewBinding.f.setText(contentString);
            }
        } else if (analysisType == 3) {
            // Weight is read as one JSON object rather than a list of records. Its current weights
            // are classified by their distance from the target weight, and only three advice
            // levels exist here.
            SharedPreferences sharedPreferences = prefs.AppPreferencesKt.getSp();
            String infoDataStr = sharedPreferences.getString("weight_data", "");
            // Logs the raw stored JSON at error level before it is parsed.
            Log.e("-------------->", "----------->infoDataStr=" + infoDataStr);
            ArrayList validData = weightList;
            if (infoDataStr != null && infoDataStr.length() != 0) {
                // getCurrentWeight() must return a non-null list, since its iterator is taken
                // straight away.
                weightData = new Gson().fromJson(infoDataStr, WeightData.class);
                Iterator<WeightData.CurrentWeight> weightListIterator = weightData.getCurrentWeight().iterator();
                while (weightListIterator.hasNext()) {
                    // Every stored weight is kept; unlike the other measures there is no
                    // seven-entry cap or reversal.
                    validData.add(Float.valueOf(weightListIterator.next().getCurrentWeight()));
                }
            }
            Iterator weightIterator = validData.iterator();
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            // Within 5 of the target counts as healthy, 5 to 10 away as sub-healthy, anything else as illness
            while (weightIterator.hasNext()) {
                // Items were added as Float, so the Number cast holds for every value added above.
                float weightValue = ((Number) weightIterator.next()).floatValue();
                // A difference of exactly 5 or exactly 10, above or below the target, is
                // sub-healthy. For example, with a target of 60, a weight of 64 is healthy, 65, 67
                // and 70 are sub-healthy, and 71 is illness.
                if (weightValue - weightData.getTargetWeight() < 5.0F
                        && weightValue - weightData.getTargetWeight() > -5.0F) {
                    i2++;
                } else if ((weightValue - weightData.getTargetWeight() >= 5.0F
                        && weightValue - weightData.getTargetWeight() <= 10.0F)
                        || (weightValue - weightData.getTargetWeight() <= -5.0F
                        && weightValue - weightData.getTargetWeight() >= -10.0F)) {
                    i3++;
                } else {
                    i4++;
                }
            }
            viewBinding.c.setText("健康" + i2 + "天");
            viewBinding.d.setText("亚健康" + i3 + "天");
            viewBinding.e.setText("疾病" + i4 + "天");
            // Only advice levels 0 to 2 have strings for weight; adviceType 3 leaves h and f
            // untouched.
            if (adviceType == 0) {
                String titleString = getString(2131820807);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820814);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 1) {
                String titleString = getString(2131820808);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820815);
                viewBinding.f.setText(contentString);
            } else if (adviceType == 2) {
                String titleString = getString(2131820809);
                viewBinding.h.setText(titleString);
                String contentString = getString(2131820816);
                viewBinding.f.setText(contentString);
            }
        }
        if (analysisType == 3) {
            // Weight results get an empty tip, which clears any text the layout puts in g.
            viewBinding.g.setText("");
        } else {
            // Show one of four tips at random
            int tipIndex = Random.Default.nextInt(0, 4);
            // nextInt(0, 4) excludes its upper bound, so tipIndex runs from 0 to 3 and one of the
            // four branches below sets tipId before the string is read.
            int tipId;
            if (tipIndex == 0) {
                tipId = 2131820571;
            } else if (tipIndex == 1) {
                tipId = 2131820572;
            } else if (tipIndex == 2) {
                tipId = 2131820573;
            } else if (tipIndex == 3) {
                tipId = 2131820574;
            } else {
                return;
            }
            String tipString = getString(tipId);
            viewBinding.g.setText(tipString);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog style resource applies only when set before the dialog is built.
        setStyle(STYLE_NORMAL, 2131886373);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getWindow may return null, so each use is guarded; the default window background is
        // replaced with a transparent colour.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window1 = dialog.getWindow();
        if (window1 != null) {
            // Full width and content height, applied when the dialog is built; onStart applies the
            // same layout again.
            window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so this size is the one in effect once
        // the window is visible.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        setStyle(STYLE_NORMAL, 2131886373);
    }
}
