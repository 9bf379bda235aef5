package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class BinaryLambda(completion: Continuation<Any?>?) :
    ContinuationImplBase(completion), FunctionBase<Any?> {
    /**
     * Fixed at two parameters.
     */
    override val arity: Int = 2

    /**
     * With no completion, the text comes from Reflection.renderLambdaToString; otherwise from the parent class.
     */
    override fun toString(): String = if (completion == null)
        Reflection.renderLambdaToString(this) else super.toString()
}
