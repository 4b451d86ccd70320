/*
 * Validates a data type: after the inherited Classifier checks run, it flags every feature that is
 * not a query operation and every owned element, inherited ones included. Each finding goes to
 * Content.checkList while the offending element's index is pushed onto Content.checkId, so the two
 * stay aligned. Each rule's header line in Content.check ends in OK! or failed!.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;

import XMI.Content;

import java.util.Vector;

/*
 * Class DataType stands for owner of the Data Type Elements of the metamodel
 */

public class DataType extends Classifier {

    public DataType() {
        setElementType("DataType");
    }

    public boolean check() {

        int ok = 1;
        boolean allOk = super.check();

        // Counts already raised by super.check() are read here and written back with the new
        // errors added, so the totals accumulate along the class chain.
        int w = getWarnings();
        int e = getErrors();

        Content.check.append("Checking DataType[1]: Features can be only queries... ");
        Vector f = allFeatures();
        for (int i = 0; i < f.size(); i++) {
            Feature fe = (Feature) Dictionary.get(f.elementAt(i));
            // A feature passes only if it is an Operation whose isQuery is true.
            if (!(fe instanceof Operation) || (fe instanceof Operation && !((Operation) fe).getIsQuery())) {
                Content.checkList.add("! ERROR: feature '" + fe.getIdentification() + "' of data type '"
                        + getIdentification() + "' is not a query operation");
                Content.checkId.addElement(new Integer(fe.getIndex()));

                ok = 0;
                allOk = false;
                e++;
            }
        }

        if (ok != 0) {
            Content.check.append("OK!\n");
        } else {
            Content.check.append("failed!\n");
        }

        // check 2
        ok = 1;
        Content.check.append("Checking DataType[2]: No owned elements... ");
        Vector oe = allOwnedElement();
        for (int i = 0; i < oe.size(); i++) {
            ModelElement me = (ModelElement) Dictionary.get(oe.elementAt(i));
            Content.checkList.add("! ERROR: element '" + me.getIdentification()
                    + "' can't be contained into data type '" + getIdentification() + "'");
            Content.checkId.addElement(new Integer(me.getIndex()));

            ok = 0;
            allOk = false;
            e++;
        }

        if (ok != 0) {
            Content.check.append("OK!\n");
        } else {
            Content.check.append("failed!\n");
        }

        ok = 1;

        setWarnings(w);
        setErrors(e);

        return allOk;
    }

}
