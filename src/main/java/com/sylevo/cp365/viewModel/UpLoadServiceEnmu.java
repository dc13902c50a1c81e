package com.sylevo.cp365.viewModel;

/** What an upload is for: sent as service_name and service_type with the file. */
public enum UpLoadServiceEnmu {
    UPLOADPIC("userheadpic", "001"),
    UPLOADJIUYIZHENGMING("jiuyizhengming", "002"),
    UPLOADECGFILE("ecgfile", "003");

    private final String name;
    private final String id;

    UpLoadServiceEnmu(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
