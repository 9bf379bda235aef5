package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class VarArityLambda(override val arity: Int, completion: Continuation<Any?>?) :
    BaseSuspendLambda(completion), FunctionBase<Any?> {

    /**
     * With no completion, the text comes from Reflection.renderLambdaToString; otherwise from the parent class.
     */
    override fun toString(): String = if (completion == null)
        Reflection.renderLambdaToString(this) else super.toString()
}
