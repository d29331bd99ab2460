/*
 * Lets the user pick several tags from a loaded list and save them. The intent's type, 1008 or
 * 1009, chooses the title, the tag category and the save call. Reading type also captures the
 * preselected tags, and initView reads it before it loads the list. Loaded tags appear with the
 * still-offered preselected ones checked, save is enabled only while some tag is selected, and the
 * screen closes once the save succeeds.
 */
package com.garrovia.chat.mine.ui.edit.info

import android.graphics.Typeface
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import app.binding3.TagEditBinding2 as TagEditBinding
import app.ui.editor.EditorViewModel

@Route(path = "/edit/tag")
class SelectTagActivity : BaseActivity<TagEditBinding>() {

    private val editViewModel: EditorViewModel by viewModels()
    /**
     * Same ViewModel class with the default key, so within this activity this yields the same
     * instance as editViewModel.
     */
    val tagViewModel: EditorViewModel by viewModels()

    private var selectedTags = hashSetOf<String>()
    private var initialTags: List<String> = listOf()

    // Reading the type also picks up the tags that were already selected
    private val type by lazy {
        // Filled the first time type is read; a missing extra gives an empty list.
        initialTags = intent.getStringArrayListExtra("selectedList") ?: listOf()
        intent.getIntExtra("type", 1008)
    }

    override fun createBinding(): TagEditBinding = TagEditBinding.inflate(layoutInflater)

    override fun initView() {
        // Any other type loads no tags, and its save click does nothing.
        if (type == 1008) {
            binding.titleBar.setTitle("个人满意部位")
            binding.textView.text = "请选择满意部位（可多选）"
            editViewModel.loadTags(1)
        } else if (type == 1009) {
            binding.titleBar.setTitle("期待理想型")
            binding.textView.text = "请选择理想型（可多选）"
            editViewModel.loadTags(2)
        }

        binding.titleBar.tvRightMoreBar?.typeface = Typeface.DEFAULT_BOLD

        binding.tagGroupView.selectAction = { item ->
            selectedTags = item
            binding.titleBar.setRightMoreEnable(selectedTags.isNotEmpty())
        }

        binding.titleBar.setRightMoreClick {
            when (type) {
                1008 -> tagViewModel.saveCareer(selectedTags.toList())
                1009 -> tagViewModel.saveAnnualIncome(selectedTags.toList())
            }
        }
    }

    override fun initData() {
    }

    override fun observeViewModel() {
        editViewModel.tagListLiveData.observeWithListeners(this) {
            setOnSuccess {
                val tagList = this
                // Keeps only preselected tags still offered, e.g. loaded [A, B, C] and initial [B,
                // D] give {B}.
                selectedTags = tagList.intersect(initialTags.toSet()).toHashSet()
                binding.titleBar.setRightMoreEnable(selectedTags.isNotEmpty())
                binding.tagGroupView.list.addAll(tagList)
                binding.tagGroupView.selectSet.addAll(selectedTags)
                binding.tagGroupView.adapter?.notifyDataSetChanged()
            }
        }

        tagViewModel.myDetailLiveData.observeWithListeners(this) {
            setOnSuccess {
                finish()
            }
        }
    }
}
