// Stand-in for BRV (com.drake.brv, JitPack only, not served by any registry here). Written in
// Kotlin because the app uses it through Kotlin-only shapes (reified addType<M>(), lambdas with
// receiver for onBind/onClick). A RecyclerView adapter over `models`: each model's class picks
// an item layout (addType), onBind/onPayload fill a BindingViewHolder, onClick wires child views
// by id. Obfuscated names the app calls: w = addInterfaceType, w0() = typePool, E0 = onBind,
// J0 = onClick, v1 = setModels; holder s() = getModel, v()/z() = viewBinding get/set,
// u() = modelPosition, o() = adapter.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> item layout (the block gets the model and its position). */
    val typePool = mutableMapOf<Class<*>, Any?.(Int) -> Int>()

    /** Interface or super type -> item layout, tried when no exact class matches. */
    val interfacePool = mutableMapOf<Class<*>, Any?.(Int) -> Int>()

    private var bind: (BindingViewHolder.() -> Unit)? = null
    private var payload: (BindingViewHolder.(List<Any>) -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun v1(list: List<Any?>?) {
        models = list
    }

    val modelCount: Int get() = models?.size ?: 0

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (M::class.java.isInterface) interfacePool[M::class.java] = { layout }
        else typePool[M::class.java] = { layout }
    }

    fun addInterfaceType(type: Class<*>, block: Any?.(Int) -> Int) {
        interfacePool[type] = block
    }

    fun w(type: Class<*>, block: Any?.(Int) -> Int) = addInterfaceType(type, block)

    fun w0(): MutableMap<Class<*>, Any?.(Int) -> Int> = typePool

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bind = block
    }

    fun E0(block: BindingViewHolder.() -> Unit) = onBind(block)

    fun onPayload(block: BindingViewHolder.(List<Any>) -> Unit) {
        payload = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    /** Single-id form, so a function object can be passed positionally after the id. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(Int) -> Unit) {
        clickListeners[id] = block
    }

    fun J0(@IdRes vararg id: Int, block: BindingViewHolder.(Int) -> Unit) = onClick(*id, block = block)

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = models?.get(position)
        val type = model?.javaClass
        val block = type?.let { typePool[it] }
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException(
                "No item layout for model ${type?.name} at $position; register it with addType()")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        for ((id, block) in clickListeners) {
            val target = if (view.id == id) view else view.findViewById<View>(id)
            target?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models?.get(position))
        bind?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val p = payload
        if (payloads.isNotEmpty() && p != null) {
            holder.bind(models?.get(position))
            holder.p(payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var model: Any? = null

        /** The binding the caller stored for this item view (created once per holder). */
        var viewBinding: Any? = null

        val adapter: BindingAdapter get() = this@BindingAdapter

        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            this.model = model
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <M> s(): M = getModel()

        fun v(): Any? = viewBinding

        fun z(binding: Any?) {
            viewBinding = binding
        }

        fun u(): Int = modelPosition

        fun o(): BindingAdapter = adapter

        /** The item's view binding, created on first use with the binding class's static bind(View). */
        inline fun <reified B> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            val bindMethod = B::class.java.methods.firstOrNull {
                java.lang.reflect.Modifier.isStatic(it.modifiers) && it.parameterTypes.size == 1 &&
                    it.parameterTypes[0] == View::class.java && B::class.java.isAssignableFrom(it.returnType)
            } ?: throw IllegalStateException("${B::class.java.name} has no static bind(View)")
            val binding = bindMethod.invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}
