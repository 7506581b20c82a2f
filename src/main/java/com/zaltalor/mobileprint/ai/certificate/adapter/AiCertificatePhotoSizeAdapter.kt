/*
 * Binds a list of certificate photo size entries to rows showing a name with the search keyword
 * highlighted, a size line, a pixel line and a nested list of background colours. The DiffUtil
 * callback matches rows by id and, when only non-dimension fields change, passes the new keyword
 * as a payload so the partial bind redraws just the name. The full bind fills every view and sets
 * a click handler that reports the row's adapter position at click time.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import utils.OnItemClickListener

class AiCertificatePhotoSizeAdapter : ListAdapter<AiCertificatePhotoSizeModel, AiCertificatePhotoSizeAdapter.CertificatePhotoSizeViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        /**
         * Items are matched by id and compared with equals; getChangePayload is only consulted for
         * items with the same id whose contents differ.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AiCertificatePhotoSizeModel>() {
            override fun areItemsTheSame(
                oldItem: AiCertificatePhotoSizeModel,
                newItem: AiCertificatePhotoSizeModel,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: AiCertificatePhotoSizeModel,
                newItem: AiCertificatePhotoSizeModel,
            ): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: AiCertificatePhotoSizeModel,
                newItem: AiCertificatePhotoSizeModel,
            ): Any? {
                // When size, pixels or colours differ, no payload is sent and the row is fully
                // redrawn. Otherwise the new keyWord is sent as the payload, and the payload bind
                // redraws only the highlighted name.
                if (oldItem.size != newItem.size || oldItem.pixels != newItem.pixels ||
                    oldItem.backgroundColors != newItem.backgroundColors
                ) {
                    return null
                }
                // Reached when the row differs only outside size, pixels and colours, for example
                // a new keyword or name; the partial bind re-reads the current name, so either
                // change is redrawn.
                return newItem.keyWord
            }
        }
    }

    /**
     * Stays null until a caller sets it; clicks are then ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CertificatePhotoSizeViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_certificate_photo_size, parent, false)
        return CertificatePhotoSizeViewHolder(view)
    }

    inner class CertificatePhotoSizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val atvItemCpSizeName: AppCompatTextView = itemView.findViewById(R.id.atv_item_cp_size_name)
        val atvItemCpSize: AppCompatTextView = itemView.findViewById(R.id.atv_item_cp_size)
        val atvItemCpPixel: AppCompatTextView = itemView.findViewById(R.id.atv_item_cp_pixel)
        private val rvItemCpBackgroundColors: RecyclerView =
            itemView.findViewById(R.id.rv_item_cp_background_colors)

        fun setBackgroundColors(backgroundColors: List<Int>) {
            // A fresh colour adapter is created on every full bind, so recycled holders never show
            // a previous item's colours.
            rvItemCpBackgroundColors.adapter = AiCertificatePhotoBackgroundColorAdapter(backgroundColors)
            // The holder is reused across binds, so the decoration is added only once; without the
            // check the spacing would stack up on each rebind.
            if (rvItemCpBackgroundColors.itemDecorationCount == 0) {
                rvItemCpBackgroundColors.addItemDecoration(
                    AiCertificatePhotoColorItemDecoration(
                        spaceForIcon = rvItemCpBackgroundColors.context
                            .resources.getDimensionPixelSize(R.dimen.dp_0),
                        spaceSizeVertical = rvItemCpBackgroundColors.context
                            .resources.getDimensionPixelSize(R.dimen.dp_4),
                        spaceSizeHorizontal = rvItemCpBackgroundColors.context
                            .resources.getDimensionPixelSize(R.dimen.dp_8)
                    )
                )
            }
        }
    }

    /**
     * Copies text into a builder, appending unmatched runs as plain text and each keyword match
     * with a colour span, plus bold if requested. For example, "Passport 35x45" with keyword
     * "port" gives "Pass" plain, "port" coloured, then " 35x45" plain.
     */
    private fun highlightWithKeywordBuildSpannedString(
        text: String,
        keyword: String,
        highlightColor: Int,
        isBold: Boolean = false,
        caseSensitive: Boolean = false
    ): Spanned {
        // An empty keyword returns the text unstyled, since an empty pattern would match at every
        // position.
        if (keyword.isEmpty()) {
            return SpannedString.valueOf(SpannableStringBuilder().apply { append(text) })
        }

        return SpannableStringBuilder().apply {
            try {
                val regexOptions = if (caseSensitive) emptySet() else setOf(RegexOption.IGNORE_CASE)
                // The keyword is escaped so characters such as "." or "(" match literally; case is
                // ignored unless caseSensitive is set.
                val regex = Regex(Regex.escape(keyword), regexOptions)

                // Use the text original, no strip space.
                var lastIndex = 0

                regex.findAll(text).forEach { matchResult ->
                    if (matchResult.range.first > lastIndex) {
                        // Appends the plain run between the previous match end and this match
                        // start.
                        append(text.substring(lastIndex, matchResult.range.first))
                    }

                    // 创建样式数组
                    val spans = mutableListOf<Any>()
                    // New span objects are made for each match because setting an already attached
                    // span object moves it rather than copying it.
                    if (isBold) {
                        spans.add(ForegroundColorSpan(highlightColor))
                        spans.add(StyleSpan(Typeface.BOLD))
                    }else {
                        spans.add(ForegroundColorSpan(highlightColor))
                    }

                    // Span bounds come from the builder length before and after the append, so
                    // they cover exactly the matched text in the output.
                    val start = length
                    append(matchResult.value)
                    val end = length

                    spans.forEach { span ->
                        setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    // range.last is inclusive, so the next plain run starts one past it.
                    lastIndex = matchResult.range.last + 1
                }

                // Appends any text after the last match.
                if (lastIndex < text.length) {
                    append(text.substring(lastIndex))
                }
            } catch (e: Exception) {
                // If regex processing fails, return the original text, no strip
                clear()
                // On failure any partly built output is discarded and the whole text is shown
                // without styling.
                append(text)
            }
        }.let { SpannedString.valueOf(it) }
    }

    override fun onBindViewHolder(
        holder: CertificatePhotoSizeViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payload, the base class falls through to the two-argument bind for a full
        // redraw.
        if (payloads.isEmpty()) {
            //如果没有正在增量更新，则进行全更新
            super.onBindViewHolder(holder, position, payloads)
        } else {
            //获取到增量更新数据
            val payload = payloads[0] as? String ?: ""
            val currentItem = getItem(position)
            val name = highlightWithKeywordBuildSpannedString(
                currentItem.name,
                payload,
                holder.atvItemCpSizeName.context.getColor(R.color.color_e34a3d)
            )
            holder.atvItemCpSizeName.text = name
        }
    }

    override fun onBindViewHolder(
        holder: CertificatePhotoSizeViewHolder,
        position: Int,
    ) {
        val currentItem = getItem(position)

        val name = highlightWithKeywordBuildSpannedString(
            currentItem.name,
            currentItem.keyWord,
            holder.atvItemCpSizeName.context.getColor(R.color.color_e34a3d)
        )

        holder.atvItemCpSizeName.text = name
        // The first and last elements of size fill the formatter and are truncated by toLong, so
        // 35.0 and 45.0 print as "35" and "45"; an empty list makes first() throw
        // NoSuchElementException.
        holder.atvItemCpSize.text = holder.itemView.context.getString(
            R.string.pt_size_pixel_formatter,
            currentItem.size.first().toLong().toString(),
            currentItem.size.last().toLong().toString(),
            holder.itemView.context.getString(R.string.pt_size_label)
        )
        // The pixel line uses the same formatter with the pixel label instead of the size label.
        holder.atvItemCpPixel.text = holder.itemView.context.getString(
            R.string.pt_size_pixel_formatter,
            currentItem.pixels.first().toLong().toString(),
            currentItem.pixels.last().toLong().toString(),
            holder.itemView.context.getString(R.string.pt_pixel_label)
        )

        holder.setBackgroundColors(currentItem.backgroundColors)

        // The listener reports the row's current position in the adapter.
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so it stays correct after inserts or
            // removals that did not rebind this row; NO_POSITION means the row is being removed or
            // awaiting layout, and the click is dropped.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(currentPosition)
            }
        }
    }
}
