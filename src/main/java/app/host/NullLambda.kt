/*
 * Shared function that always returns null, used as hostLocal's default factory.
 */
package app.host

class NullLambda : Function0<Nothing?>
{
	override fun invoke(): Nothing?
	{
		return null
	}
	
	
	companion object
	{
		val NULL: NullLambda = NullLambda()
	}
}
