#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Puts the classes of every AAR in target/aar-files on the class path (target/classes).
2. Compiles the app's resources and the libraries' resources with Debian's aapt (v1) into R classes
   (target/generated-sources/r) and into the resource package that Robolectric loads.
3. Writes the test_config.properties through which Robolectric finds the manifest and resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aars = os.path.join(target, "aar-files")
classes = os.path.join(target, "classes")
res_copies = os.path.join(target, "aar-res")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
app_assets = os.path.join(base, "src", "main", "assets")
r_dir = os.path.join(target, "generated-sources", "r")
ap_file = os.path.join(target, "aapt", "resources.ap_")
framework = os.path.join(target, "framework", "android-all.jar")

# AAR resources in aapt's order: dependents before their dependencies.
ORDER = """dotsindicator recyclerview-fastscroll firebase-analytics material
play-services-measurement-sdk play-services-measurement-api firebase-measurement-connector
firebase-installations firebase-installations-interop firebase-common-ktx firebase-common
firebase-components play-services-measurement-sdk-api play-services-measurement
play-services-measurement-impl play-services-stats play-services-measurement-base
play-services-location play-services-auth play-services-fido play-services-auth-base
play-services-auth-api-phone play-services-base play-services-tasks play-services-ads-identifier
play-services-basement glide gifdecoder webkit viewpager2 ads-adservices-java ads-adservices
preference slidingpanelayout transition window recyclerview fragment-ktx
lifecycle-livedata-core-ktx exifinterface dynamicanimation legacy-support-core-utils print
localbroadcastmanager documentfile customview-poolingcontainer coordinatorlayout
constraintlayout cardview appcompat fragment viewpager loader lifecycle-livedata
emoji2-views-helper emoji2 lifecycle-process drawerlayout customview cursoradapter
appcompat-resources vectordrawable-animated interpolator vectordrawable activity-ktx
savedstate-ktx lifecycle-viewmodel-ktx lifecycle-runtime-ktx activity
lifecycle-viewmodel-savedstate savedstate lifecycle-livedata-core core-ktx lifecycle-viewmodel
core versionedparcelable lifecycle-runtime profileinstaller startup-runtime tracing
core-runtime annotation-experimental monitor espresso-idling-resource""".split()


def artifact(path):
    """The artifact id of an AAR file name such as core-1.9.0.aar."""
    return re.sub(r"-\d[^-]*(-[a-z]+\d+)?(\.\d+)?$", "", os.path.basename(path)[:-4])


def stand_in(entry):
    """True for a library class (or a nested class of it) that has a stand-in under stubs/."""
    stem = re.sub(r"(\$.*)?\.class$", "", entry)
    return entry.endswith(".class") and os.path.exists(os.path.join(base, "stubs", stem + ".java"))


def extract_classes(aar, out):
    stamp = os.path.join(target, "aar-stamps", os.path.basename(aar))
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.startswith("META-INF") or entry.endswith("/") or stand_in(entry):
                            continue
                        jar.extract(entry, out)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").close()


def rewrite_values(text):
    """aapt v1 reads neither <id name=..> nor a format on android: attrs nor percent dimens."""
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    return re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)


def copy_res(aar, out):
    """Copies the AAR's res/ with the rewrites; returns its manifest package or None."""
    package = None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" in names:
            m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
            package = m.group(1).decode() if m else None
        has_res = False
        for name in names:
            if not name.startswith("res/") or name.endswith("/"):
                continue
            has_res = True
            dest = os.path.join(out, name[4:])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(name)
            if name.startswith("res/values") and name.endswith(".xml"):
                data = rewrite_values(data.decode("utf-8")).encode("utf-8")
            with open(dest, "wb") as f:
                f.write(data)
    return package, has_res


ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')


def collect_ids(res_dirs):
    ids = set()
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, "**", "*.xml"), recursive=True):
            with open(path, encoding="utf-8", errors="replace") as f:
                ids.update(ID_REF.findall(f.read()))
    return ids


def main():
    os.makedirs(classes, exist_ok=True)
    files = sorted(glob.glob(os.path.join(aars, "*.aar")))
    by_name = {artifact(f): f for f in files}
    for f in files:
        extract_classes(f, classes)

    shutil.rmtree(res_copies, ignore_errors=True)
    lib_res, packages = [], []
    ordered = [n for n in ORDER if n in by_name] + sorted(n for n in by_name if n not in ORDER)
    for name in ordered:
        out = os.path.join(res_copies, name)
        package, has_res = copy_res(by_name[name], out)
        if has_res:
            lib_res.append(out)
        if package and package != "com.prisafen.launcher" and package not in packages:
            packages.append(package)

    ids_dir = os.path.join(target, "aapt", "ids")
    os.makedirs(os.path.join(ids_dir, "values"), exist_ok=True)
    res_dirs = [app_res] + lib_res
    with open(os.path.join(ids_dir, "values", "ids.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(collect_ids(res_dirs)):
            f.write('    <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")

    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    os.makedirs(os.path.dirname(ap_file), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", manifest, "-I", framework, "-S", app_res]
    for d in lib_res + [ids_dir]:
        cmd += ["-S", d]
    if os.path.isdir(app_assets):
        cmd += ["-A", app_assets]
    cmd += ["--extra-packages", ":".join(packages), "-J", r_dir, "-F", ap_file]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % ap_file)
        f.write("android_custom_package=com.prisafen.launcher\n")


if __name__ == "__main__":
    main()
