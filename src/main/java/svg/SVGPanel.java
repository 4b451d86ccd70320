/*
 * Shows a diagram made of groups and lets the user pick one with the mouse. On add, groups are
 * split into plain groups and activable groups keyed by uuid. The plain groups are drawn
 * underneath. doLayout must run after all groups are added: it sizes a per-pixel int map, each
 * activable group writes its registered id into that map, and the mouse listeners read it to find
 * the group under the pointer. A click, or nodeClicked through the displet channel registered as
 * "model", deactivates the previous group and activates the new one. Hovering shows a type and
 * name label and a hand cursor.
 */
package svg;

import comm.DispletCommunication;
import comm.DispletList;

import it.zenvetec.cs.xmlc.Xmlc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import svg.groups.SVGActivableGroup;
import svg.groups.SVGGroup;
import svg.groups.groupInfo;
import svg.groups.static_structure.SVGClassGroup;

public class SVGPanel extends Container implements DispletCommunication
{
	private final Cursor HAND_CURSOR = new Cursor( Cursor.HAND_CURSOR );
	private final Cursor DEFAULT_CURSOR = new Cursor( Cursor.DEFAULT_CURSOR );
	private Cursor currentCursor = DEFAULT_CURSOR;

	private Vector groups;
	private Hashtable activableGroups;	
	private SVGActivableGroup activeGroup;

	/**
	 * Starts at -1 so the first group's right and bottom edges always replace it; doLayout only
	 * ever grows it.
	 */
	private Dimension diagramSize = new Dimension( -1 , -1 );
	/**
	 * Indexed [x][y]; each cell holds the registered id of the group covering that pixel, or 0 for
	 * none.
	 */
	private int diagramMap[][];
	/**
	 * The index is the group id; slot 0 stays empty because 0 in the map means no group.
	 */
	private SVGActivableGroup groupIds[] = new SVGActivableGroup [ 20 ];
	private int nextId = 1;

	private SVGActivableGroup group2paint;

	private boolean paintGroupInfo=false;
	private groupInfo currentGroupInfo=new groupInfo();

	public SVGPanel()
	{
		groups = new Vector();
		activableGroups = new Hashtable();
		setLayout( null );
		setBackground( Color.lightGray );

		DispletList.register( "model" , this );

		SVGPanelMouseAdapter panelMouse = new SVGPanelMouseAdapter( this );
		addMouseListener( panelMouse );

		SVGPanelMouseMotionAdapter mouseMotion = new SVGPanelMouseMotionAdapter( this );
		addMouseMotionListener( mouseMotion );
	}

	public void doLayout()
	{
		Enumeration keys = activableGroups.elements();
		while( keys.hasMoreElements() )
		{
			Rectangle groupBounds = ((SVGActivableGroup) keys.nextElement() ).getBounds();

			if( diagramSize.width < groupBounds.x + groupBounds.width )
				diagramSize.width = groupBounds.x + groupBounds.width;
			if( diagramSize.height < groupBounds.y + groupBounds.height )
				diagramSize.height = groupBounds.y + groupBounds.height;
		}

		// crea una matrice per la  mappatura (ID del gruppo, Area) = registerGroup( gruppoMaperto )
		diagramMap = new int[diagramSize.width + 100 ][ diagramSize.height + 100 ];

		// Hashtable order is unspecified, so where areas overlap the cell keeps the id of
		// whichever group fills last.
		keys = activableGroups.elements();
		while( keys.hasMoreElements() )
		{
			SVGActivableGroup currentGroup = (SVGActivableGroup) keys.nextElement();
			diagramMap = currentGroup.fillMap( diagramMap , registerGroup( currentGroup ) );
			if ( currentGroup instanceof SVGClassGroup )
				((SVGClassGroup) currentGroup).checkStereotypes();
		}
	}

	// Put the group in the appropriate vector according its ancestor.
	public void add( SVGGroup group )
	{
		if ( group instanceof SVGActivableGroup )
		{
			activableGroups.put( group.getUuid(), group );
		}
		else
		{
			groups.addElement(group);
		}
	}

	// Wipe the canvas then repaint
	public void update( Graphics g )
	{
		// paint already clears the whole panel, so the default update, which clears first, is
		// bypassed.
		paint( g );
	}

	// Paint all groups
	public void paint( Graphics g )
	{
		Rectangle panelBounds = getBounds();

		// wipe the canvas
		g.setColor( Color.lightGray );
		g.fillRect( 0 , 0 , panelBounds.width , panelBounds.height );

		// paint all (not activable) groups
		Enumeration keys = groups.elements();
		while( keys.hasMoreElements() )
			((SVGGroup) keys.nextElement()).paint( g );

		// paint all activable groups
		keys = activableGroups.elements();
		// Activable groups come after plain ones so they are drawn on top, and the info label is
		// drawn last of all.
		while( keys.hasMoreElements() )
			((SVGActivableGroup) keys.nextElement()).paint( g );
			
		if( paintGroupInfo )
			currentGroupInfo.paint( g ); 
	}

	public void printString( String string )
	{
		System.out.println( "SVGPanel: printString: string = " + string );
	}

	public void nodeClicked( String uuid )
	{
		SVGActivableGroup uuidGroup = (SVGActivableGroup) activableGroups.get( uuid );

		if ( uuidGroup != null )
		{
			// Only one group is active at a time; the old one is deactivated first so its colours
			// are restored.
			if ( activeGroup != null )
				activeGroup.deactivate();
			activeGroup = uuidGroup;
			uuidGroup.activate();
			group2paint = uuidGroup;
			repaint();
		}
	}

	protected void paintGroupInfo( SVGGroup ag, int x, int y )
	{
		// For example, type class with name Foo gives class: Foo, and an empty name gives anon
		// class.
		if( ag.getName().equals( "" ) )
		currentGroupInfo.setInfoString( "anon " + ag.getType() );
		else
		currentGroupInfo.setInfoString( ag.getType() + ": " + ag.getName() );
		currentGroupInfo.setLocation( x, y );
		paintGroupInfo = true;
		repaint();
	}

	protected void unpaintGroupInfo()
	{
		// Repaints only when the label was showing, so moving over empty space does not repaint on
		// every event.
		if( paintGroupInfo )
		{
			paintGroupInfo = false;
			repaint();
		}
	}

	private int registerGroup( SVGActivableGroup group )
	{
		int id = nextId++;

		// is there room to register this group?
		if( id >= groupIds.length )
		{
			// no room: resize the array
			SVGActivableGroup buffer[] = new SVGActivableGroup [ groupIds.length ];
			for( int i = 0 ; i < groupIds.length ; i++ )
				buffer[ i ] = groupIds[ i ];

			groupIds = new SVGActivableGroup [ groupIds.length * 2 ];
			for( int i = 0 ; i < buffer.length ; i++ )
				groupIds[ i ] = buffer[ i ];
		}
		groupIds[ id ] = group;
		return id;
	}

	public void display( String message )
	{
		getParentApplet().display( message );
	}

	private Xmlc getParentApplet()
	{
		// The panel must sit directly in an Xmlc container, or this cast throws
		// ClassCastException.
		return ( Xmlc ) getParent();
	}

	private SVGActivableGroup getGroup( int id )
	{
		SVGActivableGroup group;
		// Id 0 is the map's empty value, so it maps to no group.
		if( id == 0 )
			group = null;
		else
			group = groupIds[ id ];
		return group;
	}

	private static class SVGPanelMouseAdapter extends MouseAdapter
	{
		private SVGPanel panel;

		public SVGPanelMouseAdapter( SVGPanel panel )
		{
			this.panel = panel;
		}

		public void mouseClicked( MouseEvent e )
		{
			int x = e.getX();
			int y = e.getY();
			// The map is 100 cells larger than diagramSize in each direction, so for non-negative
			// coordinates these checks keep x and y within it.
			if ( x < panel.diagramSize.width && y < panel.diagramSize.height )
			{
				SVGActivableGroup g;
				g = panel.getGroup( panel.diagramMap[ x ][ y ] );
				if( g != null )
				{
					if ( panel.activeGroup != null )
					panel.activeGroup.deactivate();
					panel.activeGroup = g;
					g.activate();
					panel.group2paint = g;
					panel.repaint();
				}
			}
		}
	}

	private static class SVGRectMouseAdapter extends MouseAdapter
	{
		private SVGPanel panel;
		private SVGActivableGroup group;

		public SVGRectMouseAdapter( SVGPanel panel , SVGActivableGroup group )
		{
			super();
			this.panel = panel;
			this.group = group;
		}

		public void mouseClicked( MouseEvent e )
		{
			if ( panel.activeGroup != null )
				panel.activeGroup.deactivate();
			panel.activeGroup = group;
			group.activate();
		}
	}

	private static class SVGPanelMouseMotionAdapter extends MouseMotionAdapter
	{
		private SVGPanel panel;

		public SVGPanelMouseMotionAdapter( SVGPanel panel )
		{
			this.panel = panel;
		}

		public void mouseMoved( MouseEvent e )
		{
			int x = e.getX();
			int y = e.getY();
			if ( x < panel.diagramSize.width && y < panel.diagramSize.height )
			{
				SVGActivableGroup g;
				g = panel.getGroup( panel.diagramMap[ x ][ y ] );
				if( g != null )
				{
					panel.paintGroupInfo( g, x, y );
					// The cursor is set only when it changes, tracked through currentCursor.
					if( panel.currentCursor == panel.DEFAULT_CURSOR )
					{
						panel.currentCursor = panel.HAND_CURSOR;
						panel.setCursor( panel.HAND_CURSOR );
					}
				}
				else
				{
					panel.unpaintGroupInfo();
					if( panel.currentCursor == panel.HAND_CURSOR )
					{
						panel.currentCursor = panel.DEFAULT_CURSOR;
						panel.setCursor( panel.DEFAULT_CURSOR );
					}
				}
			}
			else	
			{
				// Outside the diagram the label is hidden and the cursor is reset without checking
				// the current one.
				panel.unpaintGroupInfo();
				panel.currentCursor = panel.DEFAULT_CURSOR;
				panel.setCursor( panel.DEFAULT_CURSOR  );
			}
		}
	}
}
