/*
 * Marker interface joining the XMI element and link attribute contracts.
 */
package UML.Semantic.Foundation.Core;

import XMI.ElementAtt;
import XMI.LinkAtt;

public interface Element extends ElementAtt, LinkAtt
{
}
