package com.brabeza.ui;

import java.awt.Color;
import java.util.LinkedList;

import com.brabeza.ClassPath;
import com.brabeza.Task;

/**
 * Node of a task tree with children, a parent and display state.
 */
public class GraphNode {

    private static final String NAME_SUFFIX = decode( "r\n"/*  * */ );
    private static final String COLOR_LABEL = decode( "~\u0000;\u000c\u0005=Re"/* , color= */ );
    private static final String VIEW_NAME_LABEL = decode( "~\u0000.\n\u000c%\u001d"/* , view= */ );
    private static final String VISIBLE_LABEL = decode( "~\u0000.\n\u001a;B4\u0006T"/* , visible= */ );
    private static final String LAG_LABEL = decode( "~\u00004\u0002\u000eo"/* , lag= */ );
    private static final String NAME_LABEL = decode( "<A5\u0006T"/* name= */ );
    private static final String CHILDREN_LABEL = decode( "~\u0000;\u000b\u0000>D*\u0006\u0007o"/* , children= */ );
    private static final String DEFAULT_VIEW_NAME = decode( "<O6\u0006"/* none */ );
    private static final String EXPANDED_LABEL = decode( "~\u0000=\u001b\u00193N<\u0006\ro"/* , expanded= */ );


    private String name = null;

    /**
     * contains GraphNodes;
     */
    private LinkedList<GraphNode> children = null;
    private boolean expanded = true;
    private Task info = null;

    private boolean visible = true;
    private Color color = null;

    /**
     * For walking the tree from the leaf towards the root.
     */
    private GraphNode parent = null;

    /**
     * Reference count.
     */
    private int refCount = 0;

    /**
     * Decodes a text by XOR-ing each character with a repeating five-value key.
     */
    private static String decode( String encoded ) {
        char[] chars = encoded.toCharArray();
        for( int i = 0; i < chars.length; i++ ) {
            int key;
            switch( i % 5 ) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 99;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) ( chars[i] ^ key );
        }
        return new String( chars ).intern();
    }

    public int getRefCount() {
        return refCount;
    }

    public void incrementRefCount() {
        refCount++;
    }

    public void addRefCount( int incr ) {
        refCount += incr;
    }

    public GraphNode getParent() {
        return parent;
    }

    public void setParent( GraphNode parent ) {
        this.parent = parent;
    }

    public boolean isVisible() {
        return visible;
    }

    public Color getColor() {
        return color;
    }

    public void setVisible( boolean visible ) {
        this.visible = visible;
    }

    public void setColor( Color color ) {
        this.color = color;
    }

    public GraphNode( Task task ) {
        info = task;
        String taskName = task.getName();
        if( taskName.endsWith( NAME_SUFFIX ) ) {
            taskName = taskName.substring( 0, taskName.length() - 2 );
        }
        name = taskName;
    }

    public GraphNode( ClassPath link, GraphNode parent, int counter ) {
        this.info = link.getTask();
        String taskName = this.info.getName();
        if( taskName.endsWith( NAME_SUFFIX ) ) {
            taskName = taskName.substring( 0, taskName.length() - 2 );
        }
        this.name = taskName + "" + counter;
        this.parent = parent;
        this.expanded = true;

    }

    public LinkedList<GraphNode> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return children != null;
    }

    public void setChildren( LinkedList<GraphNode> children ) {
        this.children = children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded( boolean expanded ) {
        this.expanded = expanded;
    }


    public Task getInfo() {
        return info;
    }


    /**
     * Describes the node, including at most the first 10 characters of the view name.
     *
     * @return the description.
     */
    @Override
    public String toString() {
        String viewName = (String) info.getValue( 1 );
        if( viewName != null ) {
            viewName = viewName.substring( 0, Math.min( 10, viewName.length() ) );
            if( Messages.enabled ) viewName = DEFAULT_VIEW_NAME;
        } else {
            viewName = DEFAULT_VIEW_NAME;
        }

        StringBuffer buf = new StringBuffer();
        buf.append( NAME_LABEL ).append( info.getName() );
        buf.append( VIEW_NAME_LABEL ).append( viewName );
        buf.append( LAG_LABEL ).append( info.getLag() );
        buf.append( EXPANDED_LABEL ).append( expanded );
        buf.append( VISIBLE_LABEL ).append( visible );
        buf.append( COLOR_LABEL ).append( String.valueOf( color ) );
        if( hasChildren() ) {
            buf.append( CHILDREN_LABEL ).append( children.size() );
        }
        return buf.toString();
    }

}
