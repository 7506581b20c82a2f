package dialogbean;

/**
 * One row of a text list dialog: the text shown and the value it stands for.
 */
public class SimpleTextBean {

    private final String name;
    private final String value;

    public SimpleTextBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
