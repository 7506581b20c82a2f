/*
 * Shows a selectable list of users for a dialog that picks a new admin. Each row gets its avatar,
 * nickname and a selected or unselected circle icon. The adapter holds one shared
 * selectedPosition. It starts at 0, so the first row is marked before any tap. A tap on a row
 * moves the selection and asks both the old row and the new row to rebind. convert then runs again
 * for those rows and redraws their icons from selectedPosition.
 */
package dialog

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.model_common.R
import com.zaltalor.cloud.api.bean.UserBeanItem

class SpecifyNewAdminDialogAdapter(resLayoutId: Int, mInvoiceUploadTypeList: ArrayList<UserBeanItem>) :
BaseQuickAdapter<UserBeanItem, BaseViewHolder>(resLayoutId, mInvoiceUploadTypeList){
    /**
     * Only this adapter can change it. Readers use it to learn which user is picked.
     */
    var selectedPosition = 0
        private set
    override fun convert(helper: BaseViewHolder, item: UserBeanItem) {
        // A new InnerHolder is built on every bind. It keeps no state of its own, and all
        // selection state lives in selectedPosition.
        val holder = InnerHolder(helper, item)
        holder.addOnClickListener()
        holder.setSelectedStatus()
        holder.setUserHeadPic()
        holder.setUserName()
    }

    inner class InnerHolder(val helper: BaseViewHolder, val bean: UserBeanItem) {
        private var llAdmin: LinearLayout = helper.getView(R.id.ll_admin)
        private var ivHeadPic: ImageView = helper.getView(R.id.iv_head_pic)
        private var cbSelectAdmin: AppCompatImageView = helper.getView(R.id.iv_select_admin)

        fun addOnClickListener() {
            llAdmin.setOnClickListener {
                val bindingAdapterPosition  = helper.adapterPosition
                // Tapping the row that is already selected does nothing, so it never rebinds for
                // no reason.
                if (selectedPosition == bindingAdapterPosition)return@setOnClickListener
                // The old row is refreshed before the index changes, so its icon goes back to the
                // white circle.
                notifyItemChanged(selectedPosition)
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
            }
        }

        fun setUserHeadPic() {
            // The avatar is loaded into a circle with a 1dp width converted to pixels, a fixed
            // color and a default mipmap.
            BitmapUtils.loadCircle(mContext, ivHeadPic, bean.avatar, SizeUtils.dp2px(1F), mContext.getColor(R.color.color_E8ECF2), R.mipmap.ic_head_picture_default)
        }

        fun setUserName() {
            helper.setText(R.id.tv_user_name, bean.nickname)
        }

        fun setSelectedStatus() {
            // This compares against the live adapter position, so only the row at selectedPosition
            // gets the select icon.
            if (selectedPosition == helper.adapterPosition)
                cbSelectAdmin.background = ContextCompat.getDrawable(mContext,R.drawable.svg_icon_select_circle)
            else
                cbSelectAdmin.background = ContextCompat.getDrawable(mContext,R.drawable.svg_icon_white_circle)
        }
    }
}
