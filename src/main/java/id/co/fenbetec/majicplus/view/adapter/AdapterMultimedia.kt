/*
 * Shows a list of photo and video items, each row with a thumbnail and a delete icon. Callers
 * change the list through the add, set and delete methods, and each of them refreshes every row
 * afterwards. A tap on the thumbnail or on the delete icon first stores that row's item in
 * clickedItem, then passes the position, the item and the tapped view's id to the optional
 * listener. The adapter does not act on taps itself. photoItems and videoUrl read the current list
 * back by type.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.model.MultimediaItem

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

// Item type 1 is an image, type 2 is a video.
class AdapterMultimedia(private val context: Context,private var itemClickListener: RecyclerViewItemClickListener<in MultimediaItem>?) : RecyclerView.Adapter<AdapterMultimedia.UploadImageViewHolder>()  {

    val items = ArrayList<MultimediaItem>()

    var clickedItem : MultimediaItem? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UploadImageViewHolder, position: Int) {
        holder.itemView.apply {
            // Every bound row shows the delete icon.
            findViewById<ImageView>(R.id.iv_delete_photo).visibility = View.VISIBLE
            var item = items[position]
            when {
                // A web URL always goes through this branch, even when tipe is 2. A local item
                // with a tipe other than 1 or 2 gets no load, so its view keeps whatever a
                // recycled row drew there.
                Patterns.WEB_URL.matcher(items[position].url).matches() || item.tipe == 1 -> {
                    Glide.with(this@AdapterMultimedia.context)
                            .load(item.url)
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.ic_image_default_thumbnail)
                                    .error(R.drawable.ic_image_default_thumbnail))
                            .into(holder.imgUpload)
                }
                item.tipe == 2 -> {
                    // A local video path is turned into a bitmap frame, and that bitmap is what
                    // Glide loads.
                    Glide.with(this@AdapterMultimedia.context)
                            .load(ThumbnailUtils.createVideoThumbnail(item.url,
                                    MediaStore.Images.Thumbnails.FULL_SCREEN_KIND))
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.ic_image_default_thumbnail)
                                    .error(R.drawable.ic_image_default_thumbnail))
                            .into(holder.imgUpload)
                }
            }

            holder.imgUpload.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Runs first so the listener receives this row's item in clickedItem, not the
                    // one tapped before.
                    itemClick(position)
                    // Passing the view id lets the listener tell a thumbnail tap apart from a
                    // delete tap (see the line further down).
                    itemClickListener?.itemClick(position, clickedItem, holder.imgUpload.id)

                }
            })

            findViewById<ImageView>(R.id.iv_delete_photo).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    itemClick(position)
                    itemClickListener?.itemClick(position, clickedItem, view.id)
                }
            })
        }
    }

    /**
     * The bounds check keeps an out-of-range position from throwing. In that case clickedItem
     * keeps the item from the previous tap.
     */
    private fun itemClick(position: Int) {
        if (items.size > position) {
            clickedItem = items[position]

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return UploadImageViewHolder(view)
    }

    fun deleteItems(position: Int) {
        // An invalid position throws. The full refresh rebinds the rows so their click listeners
        // pick up the shifted positions.
        items.removeAt(position)
        notifyDataSetChanged()
    }

    val photoItems: List<MultimediaItem>
        get() = items.mapNotNull {
            if (it.tipe == 1)
                it
            else null
        }


    fun addItem(image : MultimediaItem){
        items.add(image)
        notifyDataSetChanged()
    }

    fun addItems(images : ArrayList<MultimediaItem>){
        // Replaces the whole list rather than appending to it. The argument's elements are copied
        // into items.
        items.clear()
        items.addAll(images)
        notifyDataSetChanged()
    }

    fun addVideoThumbnail(path: String){
        // Appends a new item built from the video code 2 and the given path.
        items.add(MultimediaItem(2,path))
        notifyDataSetChanged()
    }

    fun setItem(index: Int, image: MultimediaItem){
        // An index outside the list throws.
        items[index] = image
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: RecyclerViewItemClickListener<in MultimediaItem>?) {
        this.itemClickListener = itemClickListener
    }

    val videoUrl: String?
        get() = items.firstOrNull {
            it.tipe == 2
        }?.url

    inner class UploadImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgUpload: ImageView = itemView.findViewById(R.id.btn_photo)
    }
}
