/*
 * Resolves hosts with the system resolver, logging a failed lookup and returning an empty address
 * list instead of throwing.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.bravolor.android.kotlin.system.logging.L
import java.net.InetAddress
import okhttp3.Dns

class CatchDns : Dns {
	override fun lookup(hostname: String): MutableList<InetAddress> {
		return try {
			Dns.SYSTEM.lookup(hostname)
		} catch (throwable: Throwable) {
			L.error("CatchDns", "", throwable)
			null
		} ?: mutableListOf()
	}
}
