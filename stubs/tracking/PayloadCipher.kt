// Stand-in for the analytics SDK's payload encryption: the analytics server that would decrypt the
// body is not rebuilt, so the body is sent in the clear, wrapped with the tag that names its format.
package tracking

import org.json.JSONObject

object PayloadCipher {
    @JvmStatic
    fun encrypt(body: JSONObject, tag: String): JSONObject {
        val envelope = JSONObject()
        envelope.put("tag", tag)
        envelope.put("body", body)
        return envelope
    }
}
