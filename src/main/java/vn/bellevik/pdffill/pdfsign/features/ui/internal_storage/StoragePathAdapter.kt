/*
 * Adapter for a breadcrumb bar of directories. addPath replaces the whole list with StoragePath
 * entries running from the storage root down to a given path. A tap on any entry passes that entry
 * and its index to the handler set through setOnItemClick.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.internal_storage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import vn.bellevik.pdffill.pdfsign.Constants
import vn.bellevik.pdffill.pdfsign.databinding.ItemStoragePathBinding
import vn.talrolor.common_lib.extension.click

class StoragePathAdapter : RecyclerView.Adapter<StoragePathAdapter.StoragePathViewHolder>() {

    private val paths = mutableListOf<StoragePath>()
    private var onItemClick: ((StoragePath, Int) -> Unit)? = null

    fun setOnItemClick(onItemClick: (StoragePath, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    /**
     * Builds the path bar from the internal storage root down to [path]
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun addPath(path: String) {
        val root = Constants.INTERNAL_STORAGE_PATH
        paths.clear()
        paths.add(StoragePath(Constants.INTERNAL_STORAGE_TITLE, root))
        // A path equal to the root, or outside it, leaves only the root entry. Example with root R
        // and path R/Download/Docs: removing the prefix gives /Download/Docs, splitting and
        // filtering drop the empty leading piece, and the entries become R, R/Download and
        // R/Download/Docs.
        if (path.startsWith(root) && path.length > root.length) {
            var current = root
            path.removePrefix(root).split(File.separator).filter { it.isNotEmpty() }.forEach { name ->
                current = current + File.separator + name
                paths.add(StoragePath(name, current))
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoragePathViewHolder {
        return StoragePathViewHolder(
            ItemStoragePathBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: StoragePathViewHolder, position: Int) {
        val item = paths[position]
        holder.binding.tvPathName.text = item.name
        holder.binding.root.click {
            // The position is captured at bind time. This stays correct because addPath rebinds
            // every row through notifyDataSetChanged.
            onItemClick?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int = paths.size

    class StoragePathViewHolder(val binding: ItemStoragePathBinding) : RecyclerView.ViewHolder(binding.root)
}
