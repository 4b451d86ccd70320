/*
 * Links a subtype to a supertype by their ids and carries an optional discriminator name. Both
 * ends are resolved through Dictionary only when read, so a null id or an id not yet registered
 * yields null from getSubtype or getSupertype. getInfo writes the discriminator to the text area
 * and adds one relation line per resolvable end to Content.relationsList, paired with the
 * element's index in Content.relationsId.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.DataTypes.Name;

import XMI.Content;

public class Generalization extends ModelElement {

    private Name discriminator;
    private String subtype;
    private String supertype;

    public Generalization() {
        setElementType("Generalization");
    }

    /**
     * The Name holder is created on first use and reused on later calls, which only replace its
     * body.
     */
    public void setDiscriminator(String str) {
        if (discriminator == null) {
            discriminator = new Name();
        }
        discriminator.setBody(str);
    }

    public String getDiscriminator() {
        if (discriminator != null) {
            return discriminator.getBody();
        } else {
            return null;
        }
    }

    public void setSubtype(String id) {
        subtype = id;
    }

    public GeneralizableElement getSubtype() {
        if (subtype != null)
            return (GeneralizableElement) Dictionary.get(subtype);
        else
            return null;
    }

    public void setSupertype(String id) {
        supertype = id;
    }

    public GeneralizableElement getSupertype() {
        if (supertype != null)
            return (GeneralizableElement) Dictionary.get(supertype);
        else
            return null;
    }

    public boolean check() {
        boolean allOk = super.check();
        return allOk;
    }

    public void getInfo() {
        super.getInfo();
        if (getDiscriminator() != null) {
            Content.ta.append("discriminator : " + getDiscriminator() + "\n");
        } else {
            // No discriminator set is reported as none rather than omitted.
            Content.ta.append("discriminator : none \n");
        }
        if (subtype != null && Dictionary.get(subtype) != null) {
            ModelElement re = (GeneralizableElement) Dictionary.get(subtype);
            Content.relationsList.add("subtype    : " + re.getIdentification());
            Content.relationsId.addElement(new Integer(re.getIndex()));
        }
        if (supertype != null && Dictionary.get(supertype) != null) {
            ModelElement re = (GeneralizableElement) Dictionary.get(supertype);
            Content.relationsList.add("supertype  : " + re.getIdentification());
            Content.relationsId.addElement(new Integer(re.getIndex()));
        }

        // Scrolls the text area back to its start after appending.
        Content.ta.setCaretPosition(0);

    }

}
