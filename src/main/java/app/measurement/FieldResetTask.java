/*
 * Runnable that acts on its owner by kind: kind 0 copies pending into current, and any other kind
 * sets pending to null.
 */
package app.measurement;

public final class FieldResetTask implements Runnable
{
	public final int kind;
	public final ServiceConnection2 owner;

	public FieldResetTask(ServiceConnection2 owner, int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		switch (this.kind)
		{
			case 0:
				this.owner.current = this.owner.pending;
				break;

			default:
				this.owner.pending = null;
				break;
		}
	}
}
