/*
 * Shows the promo ids passed to newInstance as a horizontally swipeable card stack, hiding the
 * dashboard's bottom navigation and indicator. The stored "promo_count" is read into preCountNoty
 * before the stack is set up. Each card that appears raises countNoty and saves preCountNoty minus
 * countNoty. Swiping the last card saves that value again and pops the fragment off the back
 * stack.
 */
package com.altetia.dashboard.promos

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.testStackCardView.CardStackAdapter
import com.altetia.dashboard.testStackCardView.Spot
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.cardstackview.CardStackLayoutManager
import com.altetia.others.cardstackview.CardStackListener
import com.altetia.others.cardstackview.CardStackView
import com.altetia.others.cardstackview.Direction
import com.altetia.others.cardstackview.StackFrom
import com.altetia.others.cardstackview.SwipeableMethod

class PromoCardsFragment : BaseFragment(), CardStackListener {

    private lateinit var manager: CardStackLayoutManager
    private lateinit var adapter: CardStackAdapter
    private lateinit var cardStackView: CardStackView
    /**
     * Holds the ids from the arguments, and keeps earlier ids when createSpots finds no list
     * there.
     */
    private val arrListId: ArrayList<String> = arrayListOf()
    /**
     * countNoty counts cards that appeared while a count was stored; preCountNoty is the count
     * read at view creation.
     */
    private var countNoty : Int = 0
    private var preCountNoty : Int = 0

    companion object {
        private const val EXTRA_IDS = "extra.promo_ids"

        /**
         * The ids travel as a Serializable ArrayList in the arguments, which Android restores when
         * the fragment is recreated.
         */
        fun newInstance(ids: ArrayList<String>): PromoCardsFragment {
            val fragment = PromoCardsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(EXTRA_IDS, ids)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_promo_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardStackView = view.findViewById(R.id.card_stack_view)
        manager = CardStackLayoutManager(requireContext(), this)

        (activity as DashboardActivity?)?.bottomNav?.visibility = View.GONE
        (activity as DashboardActivity?)?.indicator?.visibility = View.GONE

        try {

            var promoHasToDisplayCount = SharedPref.get().get("promo_count").toString()
            // Empty, "null" and "0" texts leave preCountNoty at 0; non-numeric text makes toInt
            // throw, which the catch logs, also leaving 0.
            if(promoHasToDisplayCount.isNotEmpty() && promoHasToDisplayCount!="null" && promoHasToDisplayCount!="0"){
                preCountNoty+=promoHasToDisplayCount.toInt()
            }

        }catch (exastive : Exception){
            exastive.printStackTrace()
        }

        setupCardStackView()
    }

    private fun setupCardStackView() {
        val spots = createSpots()
        // With no ids the visible count is still 1; with three ids it is 3.
        val lastIndex = if (spots.size > 0) spots.size else 1
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(lastIndex)
        manager.setTranslationInterval(0.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.3f)
        manager.setMaxDegree(20.0f)
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(false)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(LinearInterpolator())
        cardStackView.layoutManager = manager
        adapter = CardStackAdapter(spots) {
            cardStackView.swipe()
        }
        cardStackView.adapter = adapter
        val animator = cardStackView.itemAnimator
        // Turning off change animations stops the default animator's cross-fade when an item is
        // changed.
        if (animator is DefaultItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    private fun createSpots(): List<Spot> {
        val spots: MutableList<Spot> = ArrayList()
        // A missing or wrongly typed argument gives null, and then arrListId is not cleared.
        val list = arguments?.getSerializable(EXTRA_IDS) as? ArrayList<String>

        list?.let { incomingList ->
            arrListId.clear()
            arrListId.addAll(incomingList)
        }

        for (item in arrListId) {
            // Each id fills all three Spot fields.
            spots.add(Spot(item, item, item))
        }
        return spots
    }

    override fun onCardSwiped(direction: Direction) {
        Log.d("PromoCardsFragment", "onCardSwiped: p = ${manager.topPosition}, d = $direction")
        val topPosition = manager.topPosition
        // The final save and back-stack pop run only when topPosition equals the card count, for
        // example 3 with three cards.
        if (topPosition == adapter.itemCount) {

            try {
                SharedPref.get().save("promo_count",preCountNoty-countNoty)
            }catch (exastive : Exception){
                exastive.printStackTrace()
            }

            parentFragmentManager.popBackStack()
        }
    }

    override fun onCardCanceled() {}

    override fun onCardDisappeared(view: View?, position: Int) {}

    override fun onCardAppeared(view: View?, position: Int) {

        try {

            var promoHasToDisplayCount = SharedPref.get().get("promo_count").toString()
            // With no usable stored count the value is set to 0 and countNoty is not raised.
            if(promoHasToDisplayCount.isEmpty() || promoHasToDisplayCount=="null" || promoHasToDisplayCount=="0"){
                SharedPref.get().save("promo_count",0)
            }else{
                // Example: a stored count of 3 gives preCountNoty 3, so the first, second and
                // third cards to appear save 2, 1 and 0.
                countNoty+=1
                SharedPref.get().save("promo_count",preCountNoty-countNoty)
            }

        }catch (exastive : Exception){
            exastive.printStackTrace()
        }
    }

    override fun onCardRewound() {}
    override fun onCardDragging(direction: Direction, ratio: Float) {}
}
