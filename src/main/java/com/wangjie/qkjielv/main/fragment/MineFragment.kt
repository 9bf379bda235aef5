/*
 * Fills the profile tab. On each resume it makes sure a display name is stored, reloads the number
 * of sign-in days from SignInStore into seven flags shown by DkAdapter and by a percentage and
 * progress bar, and tallies up to seven records from bp_list by state. onViewCreated must run
 * first, because it creates signInStore and mAdapter, which onResume reads. Tapping sign-in goes
 * through signInToday and setSignDays, which update the same flags and count and then record the
 * day with the store.
 */
package com.wangjie.qkjielv.main.fragment

import helper.EdgeToEdgeHelper as AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.velvivel.ctl.common.viewmodel.MainViewModel
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.adapter.DkAdapter
import com.wangjie.qkjielv.databinding.FragmentMineBinding
import com.wangjie.qkjielv.main.data.BpData
import java.util.ArrayList
import java.util.UUID
import prefs.sp
import viewbinding.viewBinding
import app.ui.listeners.MineClickListener
import config.AppConfig
import signin.SignInStore
import binding.BindingFactory
import com.google.gson.Gson

class MineFragment : Fragment(R.layout.fragment_mine) {

    private val viewBinding: FragmentMineBinding by viewBinding(BindingFactory(8))

    /**
     * Taken from the hosting activity's ViewModelProvider, so it is scoped to that activity rather
     * than to this fragment.
     */
    @JvmField var viewModel: MainViewModel? = null
    /**
     * The same list object is given to DkAdapter, and every change here is followed by
     * notifyDataSetChanged.
     */
    private val dayStates = ArrayList<Boolean>()

    private lateinit var mAdapter: DkAdapter
    @JvmField var signInStore: SignInStore? = null
    /**
     * Number of days signed in the current round of seven. It is loaded in onResume and advanced
     * by signInToday.
     */
    private var signedDays = 0


    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume();

        var userName = sp.getString("name", null)
        if (userName.isNullOrEmpty()) {
            // Keeps the last four hex characters of a random UUID. Digits stay as they are, and
            // letters become their char code mod 10. For example, "3fa0" gives 3, 'f' (102) gives
            // 2, 'a' (97) gives 7, and 0, so the suffix is "3270".
            val uid =
                "康友_" + UUID.randomUUID().toString().replace("-", "").takeLast(4).map {
                    it.digitToIntOrNull() ?: it.code % 10
                }.joinToString("")
            // Storing the name keeps it the same on later resumes.
            sp.edit().putString("name", uid).apply()
            userName = uid
        }

        viewBinding.tvUserName.text = userName



        dayStates.clear()
        signedDays = signInStore?.load()!!


        // Always exactly seven flags, with the first signedDays set true; for example, 3 gives
        // three true and four false.
        for (i in 0..6) {
            dayStates.add(i < signedDays)
        }

        // 3 days gives 3/7.0*100 = 42.85, shown as "42%". The progress bar takes the fraction,
        // here about 0.43.
        viewBinding.tvSignInPercent.text=""+(signedDays/7.0 * 100).toInt() +"%"
        viewBinding.signInProgress.progress=signedDays/7.0f
        mAdapter.notifyDataSetChanged()

        // A missing key returns the empty default, which skips parsing and leaves bpRecords as it
        // was.
        val recordsJson = sp.getString("bp_list", "")

        if (!recordsJson.isNullOrEmpty()) {

            bpRecords.clear()

            val recordsArray=JsonParser.parseString(recordsJson).asJsonArray.toList()

            // Takes at most the first seven array elements and adds them in reverse. With ten
            // stored records, elements 6 down to 0 are added, in that order.
            val firstNSevenRecords=recordsArray.subList(0,Math.min(7, recordsArray.size))

            firstNSevenRecords.reversed().forEach {
                bpRecords.add(Gson().fromJson(it,BpData::class.java)!!)

            }

        }

        var healthyDays=0
        var subHealthyDays=0

        var diseaseDays=0


        // Only states 0 and 3 have their own counters. Any other state, such as 1 or 2, counts as
        // disease.
        if(bpRecords.size > 7){

            for (i in 0 until 7) {
                when(bpRecords[i].state){
                    0->healthyDays++
                    3->subHealthyDays++
                    else->diseaseDays++
                }
            }


        }else{

            bpRecords.forEach {
                when(it.state){
                    0->healthyDays++
                    3->subHealthyDays++
                    else->diseaseDays++
                }
            }
        }

        viewBinding.tvHealthyDays.text="健康 ${healthyDays}天"
        viewBinding.tvSubHealthyDays.text="亚健康 ${subHealthyDays}天"
        viewBinding.tvDiseaseDays.text="疾病 ${diseaseDays}天"


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no activity, viewModel stays null and the ?. calls below do nothing.
        activity?.let {
            viewModel = ViewModelProvider(it).get(MainViewModel::class.java)
        }

        viewBinding.tabWawo.setOnClickListener {
            TabNavigator.showRegimen(this@MineFragment)
        }
        viewBinding.tabHome.setOnClickListener {
            TabNavigator.showHome(this@MineFragment)
        }
        viewBinding.tabPoxin.setOnClickListener {
            TabNavigator.showWeb(this@MineFragment)
        }

        viewBinding.btnBilling.setOnClickListener {
            startActivity(Intent(requireContext(),BillingActivity::class.java))
        }


        viewBinding.btnThreeWeb.setOnClickListener {
            viewModel?.getUserById()?.observe(viewLifecycleOwner, Observer {
                // A true result opens the page with the user id. A false result opens it with no
                // extra.
                if(it){
                    redirectToThreeWeb(true)
                }else{
                    startActivity(Intent(requireContext(),ThreeWebActivity2::class.java))
                }
            })

        }


        // 初始化
        val sharedPrefs =
            requireContext().getSharedPreferences("sign_in_prefs", Context.MODE_PRIVATE)
        // onResume calls load on this store, so it must be created before the first resume.
        signInStore = SignInStore(sharedPrefs)



        viewBinding.btnSignIn.setOnClickListener {


            // A null store gives null == false, which is false, so no sign-in happens.
            if (signInStore?.signedToday() == false) {
                signInToday()
            }

        }

        // Created here, after the view exists; onResume depends on this lateinit being set.
        mAdapter = DkAdapter(requireContext(), dayStates)

        viewBinding.rvSignIn.adapter = mAdapter
        viewBinding.rvSignIn.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mAdapter.notifyDataSetChanged()


        viewBinding.btnHelp.setOnClickListener {
            startActivity(Intent(requireContext(), HelpActivity::class.java))
        }

        // Each row gets its position in this list, 0 to 6, as the index for MineClickListener.
        viewBinding.run { listOf(rowAgreement, rowPrivacy, rowNickname, rowAbout, rowSettings, rowCheckIn, rowAnalyze) }.forEachIndexed { i, row -> row.setOnClickListener(MineClickListener(this, i)) }
        AdManager.showInnerAd(this, viewBinding.innerAdLayout)

    }


    private fun signInToday() {

        // After a finished round of seven (the tab left open since its last day), the next
        // sign-in starts a new round, as SignInStore.load counts it.
        if (signedDays == 7) { signedDays = 0; dayStates.fill(false) }
        // After the increment, slot signedDays - 1 belongs to today: going from 2 to 3 sets
        // dayStates[2].
        signedDays++
        dayStates[signedDays - 1] = true
        // Sets dirty, stores the count, and records the day through signInStore.signIn.
        setSignDays(signedDays)
        mAdapter.notifyDataSetChanged()
        viewBinding.tvSignInPercent.text=""+(signedDays/7.0 * 100).toInt() +"%"
        // Uses the same formula as onResume, so the text and bar match what a later resume shows.
        viewBinding.signInProgress.progress=(signedDays/7.0).toFloat()

    }


    private val bpRecords = ArrayList<BpData>()
    /**
     * Set only by setSignDays; nothing in this class clears it.
     */
    @JvmField var dirty = false

    private fun setSignDays(days: Int) {
        this.dirty = true
        this.signedDays = days
        signInStore?.signIn()
    }

    fun getBinding(): FragmentMineBinding = viewBinding

    /** Opens the health service page, for the current user when withUser. */
    private fun redirectToThreeWeb(withUser: Boolean) {
        // When withUser is false the extra is still put, with a null value.
        startActivity(Intent(requireContext(), ThreeWebActivity2::class.java).putExtra(ThreeWebActivity2.EXTRA_USER_ID, if (withUser) AppConfig.uuid else null))
    }


}
