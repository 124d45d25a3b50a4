/*
 * Base for items whose identity is a name.
 */
package phone.speed.rambooster.memory;

import java.io.Serializable;

public abstract class NamedItem implements Serializable {

	private String name;

    public String getName() {
        return  name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof NamedItem) {
            NamedItem n = (NamedItem)o;
            if (n == null || n.getName() == null)
                return false;
            return n.getName().equals(getName());
        }
        return false;
    }


}
