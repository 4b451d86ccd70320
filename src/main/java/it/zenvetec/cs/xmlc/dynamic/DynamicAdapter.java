package it.zenvetec.cs.xmlc.dynamic;

/**
 * Base of the event adapters: the ready ones in dynamic/adapter and those that
 * DynamicAdapterLoader generates. Counts the listeners that use it; the
 * listener it is made for is the first.
 */
public abstract class DynamicAdapter{

    private int count;

    public DynamicAdapter(){
	count=1;
    }

    public int increment(){
	return ++count;
    }

    public int decrement(){
	return --count;
    }
}
