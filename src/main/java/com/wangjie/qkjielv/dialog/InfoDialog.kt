/*
 * Shows a bottom-anchored picker for age, height or weight on one wheel view, chosen by the shared
 * pickerType. onViewCreated builds the three value lists and loads the one for the current type at
 * a preset position. It then listens for wheel changes, turning the selected string back into a
 * number stored in the matching default field. Confirm passes that number to the shared
 * resultCallback and dismisses. pickerType and resultCallback live in the companion, so every
 * instance shares them, and they must be set before the view is created.
 */
package com.wangjie.qkjielv.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.DeviceUtils
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.DialogInfoBinding

class InfoDialog : DialogFragment() {
    //身高默认值
    private var defaultHeight: Int = 170

    //体重默认值
    private var defaultWeight = 50.0f

    //年龄默认值
    private var defaultAge: Int = 50
    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: DialogInfoBinding

    companion object : DeviceUtils(20, 0) {
        /**
         * Receives the confirmed value; while it is null, confirm only dismisses.
         */
        var resultCallback: ((Any) -> Unit)? = null
        /**
         * 0 picks age, 1 height, 2 weight; any other value leaves the wheel without data, and
         * confirm sends nothing.
         */
        var pickerType = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_info, container, false)
        binding = DialogInfoBinding.bind(inflate)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { this.dismiss() }
        // Confirm hands the picked value to the callback (age and height as Int, weight as Float),
        // then closes the picker.
        binding.confirmButton.setOnClickListener {
            when (pickerType) {
                0 -> resultCallback?.invoke(defaultAge)
                1 -> resultCallback?.invoke(defaultHeight)
                2 -> resultCallback?.invoke(defaultWeight)
            }
            this.dismiss()
        }
        // Age strings run from "0" to "120", so each string's index equals its value and indexOf
        // in the wheel listener yields the number directly; height works the same way up to "250".
        val ageData = ArrayList<String>()
        var i = 0
        while (i < 121) {
            ageData.add(i.toString())
            i++
        }
        val heightData = ArrayList<String>()
        var j = 0
        while (j < 251) {
            heightData.add(j.toString())
            j++
        }
        // Weight strings step by 0.1 from "0.0" to "200.0", 2001 entries, so index 625 is "62.5"
        // and dividing an index by 10 gives the weight back.
        var weightData = ArrayList<String>()
        var k = 0
        while (k < 2001) {
            var value: Float = (k / 10.0f)
            weightData.add(String.format("%.1f", value).toString())
            k++
        }
        when (pickerType) {
            0 -> {
                binding.wheelView.setData(ageData)
                // Each preset position matches its field's default: index 50 is age 50, index 170
                // is height 170, and index 500 is "50.0" kg.
                binding.wheelView.setDefaultPosition(50)
                binding.titleText.text = "年龄"

            }
            1 -> {
                binding.wheelView.setData(heightData)
                binding.wheelView.setDefaultPosition(170)
                binding.titleText.text = "身高（cm）"

            }
            2 -> {
                binding.wheelView.setData(weightData)
                binding.wheelView.setDefaultPosition(500)

                binding.titleText.text = "体重（kg）"
            }
        }
        binding.wheelView.setSelectedTextBold(true)
        binding.wheelView.setOnWheelChangedListener { _, current ->
            when (pickerType) {
                0 -> {
                    defaultAge = ageData.indexOf(current)
                }
                1 -> {
                    defaultHeight = heightData.indexOf(current)
                }
                2 -> {
                    defaultWeight = weightData.indexOf(current).toFloat() / 10.0f
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // set gravity bottom
        dialog.window?.setGravity(Gravity.BOTTOM)

        // Transparent background
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Full width, content height
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }
}
