/*
 * Being a fun interface, a plain lambda can stand for it, called as callback().
 */
package app.ads.manager

/** Something to run once an ad step is over (consent given, or a load failed). */
fun interface AdCallback {
    operator fun invoke()
}
