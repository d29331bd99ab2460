/*
 * Feeds a RecyclerView of home recommendations with four row kinds: a single-image banner, a paged
 * banner carousel, paper-tape notes and user cards. For type 1, the constructor splices banner
 * beans into the passed-in list, which is edited in place, so clear, appendItems and markGreeted
 * change the caller's list too. getItemViewType maps each bean to a row kind, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it. Greeting from a user card marks the
 * bean greeted and redraws its row. After the next layout pass, sortVisibleItems recomputes
 * anchorPosition from the visible rows ranked by FaceScoreComparator.
 */
package app.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.Navigator
import app.ui.binding.BannerPageBinding
import app.ui.binding.SingleImageBinding
import app.ui.binding.TagHomeBinding
import app.ui.binding.UserProfileBinding
import app.user.ImManager
import app.user.UserManager
import app.util.SpUtil
import app.viewscope.DensityUtils
import app.viewscope.setClickListener
import banner.BannerImageAdapter
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setCornerRadius
import com.garrovia.chat.common.extension.setTextWithColor
import com.garrovia.chat.common.net.entity.BannerBean
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.HomeCommendBannerBean
import com.garrovia.chat.common.net.entity.HomeListBannerBean
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean
import com.garrovia.chat.home.ui.commend.CommendListFragment
import com.youth.banner.indicator.CircleIndicator
import res.AppResources

class CommendListAdapter(val fragment: CommendListFragment, val list: MutableList<HomeListBean>, val bean:HomePageBean<HomeListBean>, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index in list of the user row picked by sortVisibleItems; -1 until a row is picked.
     */
    var anchorPosition = -1
    /**
     * Set in onAttachedToRecyclerView only when the RecyclerView uses a LinearLayoutManager; while
     * it is null, the greet callback skips sorting.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Preference key that is written as false after a greet, before row 0 is redrawn.
     */
    val tipsKey = "ACCOST_TIPS_KEY"
    init {
        // Banners are inserted only for type 1. The single banner goes in at index 3 first, then
        // the carousel at index 2, which pushes the banner to index 4: five users u0 to u4 become
        // u0, u1, carousel, u2, banner, u3, u4.
        if(type == 1){
            bean.banner?.let {
                // Needs more than three items, so a list of exactly three gets no single banner,
                // though it can still get the carousel.
                if (it.isNotBlank()&&list.size>3)
                    list.add(3, HomeListBannerBean(it))
            }
            bean.bannerList?.let {
                if (it.isNotEmpty()&&list.size>2)
                    list.add(2, HomeCommendBannerBean(it))
            }
        }
    }
    /**
     * Empties the shared list and redraws every row.
     */
    fun clear(){
        list.clear()
        notifyDataSetChanged()
    }
    /**
     * curSize is read before adding so the insert notice starts at the old end; the parameter
     * shadows the field, hence this.list.
     */
    fun appendItems(list: List<HomeListBean>) {
        val curSize = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(curSize, list.size)
    }
    /**
     * Setup done once per holder: rounded cover, horizontal picture strip, and full-width layout
     * params, which are needed because the binding is inflated without a parent.
     */
    inner class UserViewHolder(val binding: UserProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cover.setCornerRadius(DensityUtils.dpToPx(binding.root.context, 12f))
            binding.tagList.setHasFixedSize(true)
            binding.tagList.layoutManager = LinearLayoutManager(binding.root.context,LinearLayoutManager.HORIZONTAL,false)
            binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)

        }
    }

    inner class PaperTapeViewHolder(val binding: TagHomeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.avatar.setCornerRadius(DensityUtils.dpToPx(binding.root.context, 12f))
        }
    }

    /**
     * The carousel gets its pages once, from the list given at creation, and onBindViewHolder
     * never rebinds it; the fragment is registered as the carousel's lifecycle observer.
     */
    inner class CommendBannerViewHolder(val binding: BannerPageBinding, list: List<BannerBean>) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.banner.addBannerLifecycleObserver(fragment)
                .setAdapter(BannerImageAdapter(list.toMutableList()))
                .setIndicator(CircleIndicator(binding.root.context))
        }
    }


    /**
     * A tap on the single banner always opens the profile-edit route, whatever image it shows.
     */
    open inner class BannerViewHolder(val binding: SingleImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imageView.setCornerRadius(DensityUtils.dpToPx(binding.root.context,8f))
            binding.root.setClickListener {
                openEditProfile(it)
            }
        }


        private fun openEditProfile(view: View) {
            Navigator.navigate("/user/edit")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            layoutManager = recyclerView.layoutManager as LinearLayoutManager
        }
    }

    /**
     * Runs only for a male current user. It copies the rows from the first fully visible to the
     * last visible, sorts the copy with FaceScoreComparator and takes the first entry, or the
     * second if the first is a banner bean. If that user hasn't been greeted, anchorPosition
     * becomes its index in the full list. runCatching turns any exception into a no-op, for
     * example when no row is fully visible and the first position is -1, or when the copy holds
     * only a banner so list[1] does not exist.
     */
    fun sortVisibleItems(layoutManager: LinearLayoutManager){
        if (!UserManager.instance.isMale()) return
        runCatching {
            //更换分数最高的定位
            val lastPosition = anchorPosition
            val startIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
            val endIndex = layoutManager.findLastVisibleItemPosition()
            // subList's end index is exclusive, so endIndex + 1 takes positions from startIndex
            // through endIndex.
            val list = this.list.subList(startIndex,endIndex + 1).toMutableList()
            if (list.size > 1){
                list.sortWith(FaceScoreComparator())
            }
            if (list.isNotEmpty()){
                var bean = list[0]
                if (bean is HomeListBannerBean||bean is HomeCommendBannerBean){
                    bean = list[1]
                }
                if (!bean.hasGreeted()){
                    anchorPosition = this.list.indexOf(bean)
                    // lastPosition was saved before anchorPosition changed, so the old anchor row
                    // is redrawn as well as the new one.
                    notifyItemChanged(lastPosition)
                    notifyItemChanged(anchorPosition)
                }
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        if (holder is UserViewHolder) {
            val binding = holder.binding
            binding.run {
                sexView.setAgeText(bean.isMale(),bean.age)
                cover.loadImage(bean.avatar)
                // The follow button is shown only when isNewUser is 1.
                followButton.visibility = if (bean.isNewUser == 1) View.VISIBLE else View.GONE
                levelIcon.visibility = if (bean.decoration?.title?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
                val layoutParams = levelIcon.layoutParams
                // Width comes from the title decoration; it is 0 when there is no decoration or
                // title.
                layoutParams.width = bean.decoration?.title?.width ?:0
                // Checked again after the image loads, once levelIcon.right is known. The badge is
                // hidden if it reaches the detail container's width.
                levelIcon.loadImage(bean.decoration?.title?.icon){
                    //超出容器宽度时隐藏
                    levelIcon.visibility = if (bean.decoration?.title?.icon.isNullOrEmpty() || levelIcon.right >= detailLayout.width)
                        View.GONE
                    else View.VISIBLE
                }



                // The pendant uses the same rule as the level badge: hidden when blank, and hidden
                // again after loading if it reaches the detail container's width.
                moreIcon.visibility = if (bean.decoration?.pendant.isNullOrBlank()) View.GONE else View.VISIBLE
                moreIcon.loadImage(bean.decoration?.pendant) {
                    //超出容器宽度时隐藏
                    moreIcon.visibility = if (bean.decoration?.pendant.isNullOrBlank() || moreIcon.right >= detailLayout.width)
                        View.GONE
                    else View.VISIBLE
                }


                nickname.setTextWithColor(bean.nickname,bean.decoration?.colorNickname)
                chatButton.visibility = if (bean.isOnline()) View.VISIBLE else View.GONE
                vipIcon.visibility =
                    if (bean.hasVip() && bean.isMale()) View.VISIBLE else View.GONE
                // Runs after setTextWithColor, so the final text color is always one of these two:
                // #E96E6E for a male VIP, #333333 otherwise.
                if (bean.hasVip() && bean.isMale()){
                    nickname.setTextColor(Color.parseColor("#E96E6E"))
                }else{
                    nickname.setTextColor(Color.parseColor("#333333"))
                }

                genderIcon.visibility =
                    if (bean.isRealPortrait() && !bean.isMale() ) View.VISIBLE else View.GONE
                ageText.text = bean.sign
                // The signature is shown only when it is non-blank and the user has no pictures.
                ageText.visibility =
                    if (bean.sign.isNullOrBlank() || !bean.picList.isNullOrEmpty()) View.GONE else View.VISIBLE
                signText.text = bean.tagList?.joinToString(" | ")
                // The strip gets at most the first three pictures: five pictures give indexes 0 to
                // 2. It is hidden when picList is null or empty.
                var maxList :List<String>? = null
                bean.picList?.let {
                    maxList = if (it.size > 3){
                        it.subList(0,3)
                    }else{
                        it
                    }
                }
                tagList.adapter = ImageListAdapter(maxList)
                tagList.visibility =
                    if (bean.picList.isNullOrEmpty()) View.GONE else View.VISIBLE

                root.setClickListener {
                    openUserDetail(bean,it)
                }

                // Both ungreeted branches use greetIcon, so only the greeted state changes the
                // icon.
                avatar.setImageResource(if(bean.hasGreeted()) AppResources.drawables.greetedIcon else if (bean.isMale()) AppResources.drawables.greetIcon else AppResources.drawables.greetIcon)
                avatar.setClickListener {
                    onGreetClick(bean,this@CommendListAdapter,it)
                }
            }
        } else if (holder is PaperTapeViewHolder) {
            val binding = holder.binding
            if (bean.hasPaperTape()) {
                binding.run {
                    avatar.loadImage(bean.avatar)
                    contentText.text = bean.title
                    tagView.setTags(bean.tagList ?: emptyList(), true)
                    nameText.visibility = if (bean.content.isNullOrBlank()) View.GONE else View.VISIBLE
                    nameText.text = bean.content
                    badgeIcon.visibility = if (bean.audioLength > 0) View.VISIBLE else View.GONE
                    root.setClickListener{
                        openTips(bean,it)
                    }
                }
            }
        } else if (holder is BannerViewHolder && bean is HomeListBannerBean ) {
            val bannerView =  holder.binding.imageView
            bannerView.post {
                loadBanner(bannerView,bean)
            }
        }
    }

    /**
     * The view type is the kind of row at the position, so holders are reused only for rows of
     * the same kind.
     */
    override fun getItemViewType(position: Int): Int {
        // Banner beans are tested before hasPaperTape, so a banner always gets type 0 or 1, never
        // 2 or 3.
        val bean = list[position]
        return if (bean is HomeListBannerBean) 0 else if (bean is HomeCommendBannerBean) 1 else if (bean.hasPaperTape()) 2 else 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the row kind (see getItemViewType), so it picks the holder class.
        return if (viewType == 0) {
            BannerViewHolder(SingleImageBinding.inflate(LayoutInflater.from(parent.context)))
        } else if (viewType == 1) {
            // Every carousel holder is built from this.bean.bannerList, the same list spliced in
            // by the constructor.
            CommendBannerViewHolder(BannerPageBinding.inflate(LayoutInflater.from(parent.context)),this.bean.bannerList)
        } else if (viewType == 2) {
            PaperTapeViewHolder(TagHomeBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            UserViewHolder(UserProfileBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast assumes a HomeListBannerBean; the only caller checks that first.
     */
    private fun loadBanner(bannerView:ImageView,bannerBean: HomeListBean){
        bannerView.loadImage((bannerBean as HomeListBannerBean).banner)
    }

    /**
     * Opens the user-detail route with the row's userId.
     */
    private fun openUserDetail(bean: HomeListBean, view: View) {
        Navigator.navigateWithString("/home/userDetail",bean.userId)
    }

    /**
     * 字条
     */
    private fun openTips(bean: HomeListBean, view: View) {
        // Opens the tips route with the note's paperTapeId.
        Navigator.navigateWithInt("/tips/tips",bean.paperTapeId)
    }

    /**
     * Every row whose userId matches is marked and redrawn, not just the first one.
     */
    fun markGreeted(uid: String) {
        for (homeListBean in list) {
            if (homeListBean.userId == uid) {
                homeListBean.isGreet = 1
                notifyItemChanged(list.indexOf(homeListBean))
            }
        }

    }

    /**
     * Greeted users open a one-to-one chat. Otherwise a heart is sent through UserManager, using
     * the activity and its content view. The trailing lambda passed to sendHeart marks the bean
     * greeted, redraws its row, posts a re-sort of the visible rows, clears the tips flag and
     * redraws row 0.
     */
    private fun onGreetClick(bean: HomeListBean, adapter: CommendListAdapter, view: View) {
        if (bean.hasGreeted()) {
            ImManager.openP2pChat(
                bean.userId,
                bean.avatar,
                bean.nickname
            )
        } else {
            UserManager.instance.sendHeart(
                fragment.requireActivity(),
                fragment.requireActivity().findViewById(android.R.id.content),
                bean.userId,
                null,
                null,
                BuyDiamondViewFrontPage.HOME_PAGE_GO.frontPage
            ) {

                bean.isGreet = 1
                adapter.notifyItemChanged(adapter.list.indexOf(bean))
                // Posted so the sort reads visible positions after the pending layout pass.
                view.post {
                    adapter.layoutManager?.let { adapter.sortVisibleItems(it) }
                }
                SpUtil.putBooleanSync(adapter.tipsKey, false)
                // Row 0 is redrawn after the tips flag is written.
                adapter.notifyItemChanged(0)

            }
        }
    }

}
