/*
 * Shows a title bar and loads a URL in a WebView. Callers build the launch intent with newIntent,
 * which stores the title and URL as extras. onCreate inflates the binding, and initView reads
 * those extras, sets the title, wires the back button and loads the page.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import vn.bellevik.pdffill.pdfsign.databinding.ActivityWebViewBinding
import vn.talrolor.common_lib.extension.click

class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebViewBinding
    /**
     * Read lazily from the launch intent on first access. A missing extra becomes an empty string.
     */
    private val pageTitle by lazy {
        intent?.getStringExtra(EXTRA_TITLE).orEmpty()
    }

    private val url by lazy {
        intent?.getStringExtra(EXTRA_URL).orEmpty()
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun newIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // A transparent background lets the layout behind the WebView show wherever the page draws
        // nothing.
        binding.webView.setBackgroundColor(
            ContextCompat.getColor(this, android.R.color.transparent)
        )
        binding.title.text = pageTitle
        binding.btnBack.click {
            finish()
        }
        binding.webView.loadUrl(url)
    }
}
