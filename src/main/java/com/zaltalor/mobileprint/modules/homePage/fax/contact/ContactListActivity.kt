/*
 * Shows the locally stored fax contacts as a checkable list and returns the checked ids with their
 * phone numbers to the caller. The caller's preselected ids arrive in the "check_ids" extra and
 * are kept in mCheckIds. That same set instance is handed to ContactAdapter, so toggling a row and
 * drawing it both work on one shared set. Every call to fetchContacts reloads contacts from the
 * fax DAO on the IO dispatcher, drops selected ids that no longer exist, then refreshes the list
 * and the confirm button count. New entries come from the add screen or the system contact picker,
 * and the click and result handlers refuse to select more than nine.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArraySet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityContactBinding
import com.zaltalor.mobileprint.databinding.ItemContactBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import db.FaxHistory
import db.PtDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactListActivity :
        AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityContactBinding>(),
        PtBaseAdapterItemClick {
    /**
     * Receives the ContactAddActivity result, whose "check" extra is the id to select.
     */
    private var mAddContactLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Receives the URI of a contact chosen in the system picker; the contact is then copied into
     * the fax database.
     */
    private var mSystemContactLauncher: ActivityResultLauncher<Intent>? = null
    internal var mContactAdapter: ContactAdapter? = null
    /**
     * Ids of the checked contacts, shared with the adapter. Being a set, it collapses duplicates.
     * The handlers below refuse to add a tenth id, but ids passed in through the intent are added
     * without that check.
     */
    internal val mCheckIds = ArraySet<Int>()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityContactBinding {
        return ActivityContactBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the title content down by the value from getTitleBarLayoutPaddingTop, with no
        // side or bottom padding.
        binding.title.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.titleName.setText(R.string.PT_PrinterOption_FaxNumber)
        // A missing extra gives null and leaves the selection empty.
        val checkIds = intent.getIntegerArrayListExtra("check_ids")
        checkIds?.forEach {
            mCheckIds.add(it)
        }
        // The adapter starts with no rows; they arrive when fetchContacts runs from onResume.
        mContactAdapter = ContactAdapter(mCheckIds, this, arrayListOf(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mContactAdapter
    }

    override fun initData() {
        mAddContactLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                    res.data?.let { data ->
                        if (res.resultCode == RESULT_OK) {
                            // When the add screen returned no id, this is -1. That -1 is still
                            // added to the set, but fetchContacts then drops it because no stored
                            // contact has that id.
                            val check = data.getIntExtra("check", -1)
                            // With nine ids already selected, the returned id is not selected and
                            // the list is not refreshed here, though onResume still reloads it.
                            if (mCheckIds.size >= 9) {
                                runOnUiThread { toastShort(R.string.PT_RecipientMax_Tips) }
                                return@registerForActivityResult
                            }
                            mCheckIds.add(check)
                            fetchContacts()
                        }
                    }
                }

        mSystemContactLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                    res.data?.let { data ->
                        if (res.resultCode == RESULT_OK) {
                            // data.data holds the URI of the picked phone entry; without one
                            // nothing happens.
                            data.data?.let { contactUri ->
                                val cursor =
                                        contentResolver.query(
                                                contactUri,
                                                arrayOf(
                                                        ContactsContract.CommonDataKinds.Phone
                                                                .NUMBER,
                                                        ContactsContract.Contacts.DISPLAY_NAME
                                                ),
                                                null,
                                                null,
                                                null
                                        )
                                // Only the first row is read, and nothing is saved if the cursor
                                // is null or empty.
                                if (cursor != null && cursor.moveToFirst()) {
                                    val numberIdx =
                                            cursor.getColumnIndex(
                                                    ContactsContract.CommonDataKinds.Phone
                                                            .NUMBER
                                            )
                                    val nameIdx =
                                            cursor.getColumnIndex(
                                                    ContactsContract.Contacts.DISPLAY_NAME
                                            )
                                    // getColumnIndex returns -1 for a column absent from the
                                    // result, so both the number and the name must be present.
                                    if (numberIdx > -1 && nameIdx > -1) {
                                        val number = cursor.getString(numberIdx) ?: ""
                                        val name = cursor.getString(nameIdx) ?: ""
                                        lifecycleScope.launch {
                                            withContext(Dispatchers.IO) {
                                                val history = FaxHistory()
                                                history.faxName = name
                                                // Stripping spaces makes "555 0100" and "5550100"
                                                // the same stored number, so the duplicate lookup
                                                // below matches them.
                                                history.faxPhone = number.replace(" ", "")
                                                history.faxType = 1
                                                history.faxAddress = ""
                                                history.faxCompany = ""
                                                history.updateTime = System.currentTimeMillis()
                                                val faxDao = PtDatabase.getInstance().faxDao()
                                                // A lookup by phone number decides between inserting
                                                // a new entry and reusing the existing one.
                                                val tmp =
                                                        faxDao.getHistoryByPhone(history.faxPhone)
                                                if (tmp == null) {
                                                    faxDao.insert(history)
                                                    // The new contact is inserted even when the
                                                    // selection is full; only selecting it is refused.
                                                    if (mCheckIds.size < 9) {
                                                        // The row is read back after the insert to learn the
                                                        // id the database assigned.
                                                        val id =
                                                                faxDao.getHistoryByPhone(
                                                                                history.faxPhone
                                                                        )
                                                                        .id
                                                        // The set is changed on the main thread because the
                                                        // adapter reads it while binding rows.
                                                        withContext(Dispatchers.Main) {
                                                            mCheckIds.add(id)
                                                        }
                                                        // fetchContacts launches its own coroutine on
                                                        // lifecycleScope, so it can be called from inside
                                                        // the IO block.
                                                        fetchContacts()
                                                    } else {
                                                        withContext(Dispatchers.Main) {
                                                            toastShort(
                                                                    R.string.PT_RecipientMax_Tips
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    // An existing number is reported as a duplicate, but
                                                    // its entry is still selected if fewer than nine are
                                                    // checked.
                                                    withContext(Dispatchers.Main) {
                                                        toastShort(R.string.PT_FaxNumExists_Tips)
                                                        if (mCheckIds.size < 9) {
                                                            mCheckIds.add(tmp.id)
                                                        }
                                                    }
                                                    fetchContacts()
                                                }
                                            }
                                        }
                                    }
                                }
                                // The cursor is closed whether or not a row was read.
                                cursor?.close()
                            }
                        }
                    }
                }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // The title bar's right-hand icon is reused as a button that opens the system contact
        // picker.
        binding.title.scanDeviceImg.visibility = View.VISIBLE
        binding.title.scanDeviceImg.setImageResource(R.drawable.svg_icon_contact)
        binding.title.scanDeviceImg.setOnClickListener {
            // The picker is launched only from the granted callback.
            PermissionRequestWrap.requestPermissionForContacts(
                    this,
                    permissionGranted = {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(
                                ContactsContract.Contacts.CONTENT_URI,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                        )
                        mSystemContactLauncher?.launch(intent)
                    }
            )
        }
        binding.btnAddContract.clickThrottleFirst {
            mAddContactLauncher?.launch(ContactAddActivity.intent(this))
        }
        // Builds two parallel lists in the set's iteration order: each id as a string and its
        // phone number. An id with no loaded row still gets an empty phone string, so the indices
        // stay aligned. For example, ids {3, 7} with only 3 loaded give check_ids ["3","7"] and
        // phone [number-of-3, ""].
        binding.btnOk.clickThrottleFirst {
            val intent = Intent()
            val list = arrayListOf<String>()
            val phones = arrayListOf<String>()
            mCheckIds.forEach {
                list.add("$it")
                val phone =
                        mContactAdapter?.datas?.firstOrNull { item -> item.id == it }?.faxPhone ?: ""
                phones.add(phone)
            }
            intent.putStringArrayListExtra("check_ids", list)
            intent.putStringArrayListExtra("phone", phones)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so database changes made by other screens show up when the user
        // returns here.
        fetchContacts()
    }

    /**
     * Shows a loading dialog, reads the full history list on IO, and then on the main thread
     * prunes the selection, replaces the adapter data and updates the empty state.
     */
    internal fun fetchContacts() {
        lifecycleScope.launch {
            showLoadingDialog("")
            withContext(Dispatchers.IO) {
                val contacts = PtDatabase.getInstance().faxDao().historyList
                withContext(Dispatchers.Main) {
                    // Drop checked ids whose contact no longer exists
                    val checks = mCheckIds.filter { id -> contacts!!.map { it.id }.contains(id) }
                    // The set is refilled in place rather than replaced, because the adapter holds
                    // this same instance.
                    mCheckIds.clear()
                    mCheckIds.addAll(checks)
                    mContactAdapter?.setNewData(contacts)
                    hideLoadingDialog(false)
                    checkEmpty()
                }
            }
        }
    }

    /**
     * With no rows, the empty view replaces the list and the confirm button is hidden. Otherwise
     * the button shows the confirm text followed by the selection count; for example, three
     * checked ids append " (3)".
     */
    internal fun checkEmpty() {
        if (mContactAdapter?.itemCount == 0) {
            binding.llEmpty.visible()
            binding.recyclerView.gone()
            binding.btnOk.text = getString(R.string.PT_Confirm_Btn)
            binding.btnOk.gone()
        } else {
            binding.llEmpty.gone()
            binding.btnOk.visible()
            binding.recyclerView.visible()
            binding.btnOk.text = getString(R.string.PT_Confirm_Btn) + " (${mCheckIds.size})"
        }
    }

    companion object {
        /**
         * Builds the intent that opens this screen; checkList becomes the initial selection.
         */
        fun forward(context: Context?, checkList: ArrayList<Int>): Intent {
            val intent = Intent(context, ContactListActivity::class.java)
            intent.putIntegerArrayListExtra("check_ids", checkList)
            return intent
        }
    }

    /**
     * Wires the listeners for each row binding the adapter passes in; only ItemContactBinding rows
     * are handled.
     */
    override fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder) {
        when (binding) {
            is ItemContactBinding -> {
                binding.root.clickThrottleFirst {
                    // The position is read at click time, so it reflects rows inserted or removed
                    // after the listener was set.
                    val position = holder.bindingAdapterPosition
                    val data = mContactAdapter?.getPositionBean(position)
                    ContactDetailActivity.forward(this@ContactListActivity, data?.toJson())
                }
                binding.ivCheck.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    val data = mContactAdapter?.getPositionBean(position)
                    // When no row is found at the position, the id falls back to -1.
                    val id = data?.id ?: -1
                    if (mCheckIds.contains(id)) {
                        mCheckIds.remove(id)
                    } else {
                        // Unchecking is always allowed; checking is blocked once nine ids are
                        // selected.
                        if (mCheckIds.size >= 9) {
                            toastShort(R.string.PT_RecipientMax_Tips)
                            return@setOnClickListener
                        }
                        mCheckIds.add(id)
                    }
                    // Redraws only this row, then updates the count on the confirm button.
                    mContactAdapter?.notifyItemChanged(position)
                    checkEmpty()
                }
                binding.ivEdit.clickThrottleFirst {
                    val position = holder.bindingAdapterPosition
                    val data = mContactAdapter?.getPositionBean(position)
                    // Opens the add screen with the row as JSON, or an empty string when no row
                    // was found; edits come back through the reload in onResume.
                    ContactAddActivity.forward(this@ContactListActivity, data?.toJson() ?: "")
                }
                binding.ivDelete.clickThrottleFirst {
                    val position = holder.bindingAdapterPosition
                    val data = mContactAdapter?.getPositionBean(position)
                    // The delete runs on IO. Afterwards the row is found again by id rather than
                    // by the clicked position, because the list may have changed in the meantime.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            val faxDao = PtDatabase.getInstance().faxDao()
                            faxDao.delete(data)
                            withContext(Dispatchers.Main) {
                                val index =
                                        mContactAdapter?.datas?.indexOfFirst { it.id == data?.id }
                                                ?: -1
                                if (index >= 0) mContactAdapter?.remove(index)
                                // Removing the deleted id keeps the confirm count and the returned
                                // result free of a contact that no longer exists.
                                data?.apply { mCheckIds.remove(id) }
                                checkEmpty()
                            }
                        }
                    }
                }
            }
        }
    }
}
