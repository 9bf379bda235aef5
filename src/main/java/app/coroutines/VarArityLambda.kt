package app.coroutines

import app.continuation.ContinuationHolder
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.s_2

abstract class VarArityLambda(override val arity: Int, completion: ContinuationHolder?) :
    BaseSuspendLambda(completion), FunctionBase<Any?> {

    /**
     * With no completion, the text comes from s_2.a; otherwise from the parent class.
     */
    override fun toString(): String = if (completion == null)
        s_2.a(this) else super.toString()
}
