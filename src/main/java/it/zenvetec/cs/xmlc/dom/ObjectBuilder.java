package it.zenvetec.cs.xmlc.dom;

/**
 * Builder of an object whose changes are reported to registered BuildListeners.
 */
public interface ObjectBuilder {

    void setObjectMode(boolean b);

    boolean getObjectMode();

    Object getObject();

    void addBuildListener(BuildListener listener);

    void removeBuildListener(BuildListener listener);

}
