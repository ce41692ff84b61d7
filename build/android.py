#!/usr/bin/env python3
"""The Android part of the Maven build, run by antrun in generate-sources.

Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes go to
target/classes, where both compilers and surefire see them), links src/main/res with the AARs'
resources through Debian's aapt (v1), which writes R for the app and every library package, and
writes BuildConfig and the properties from which Robolectric reads the resources and manifest.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

APP = "fr.almefen.app"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
src = os.path.join(target, "filtered-src")
classes = os.path.join(target, "classes")
work = os.path.join(target, "android")


def unpack_aars():
    """Unzips each AAR once; returns (package, prepared res folder or None) for each."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(work, "aar", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        stamp = os.path.join(out, ".classes")
        if not os.path.exists(stamp):
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            open(stamp, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(out, "R.txt")
        has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
        res = prepare_res(name, os.path.join(out, "res")) if os.path.isdir(os.path.join(out, "res")) else None
        libs.append((package, res, has_r))
    return libs


def prepare_res(name, res):
    """A copy of an AAR's res/ that aapt v1 (API 29) accepts."""
    out = os.path.join(work, "res", name)
    if not os.listdir(res):
        return None
    if os.path.isdir(out):
        return out
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        level = re.search(r"-v(\d+)", folder)
        if level and int(level.group(1)) > 29:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for file in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, file)
            if not file.endswith(".xml"):
                shutil.copy(path, os.path.join(out, folder, file))
                continue
            text = open(path, encoding="utf-8").read()
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            if folder.startswith("values"):
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r"\1/>", text)
                text = re.sub(r'<attr format="[^"]+" name="android:', '<attr name="android:', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(out, folder, file), "w", encoding="utf-8").write(text)
    return out


def lstar_framework():
    """A tiny framework holding android:lStar (API 31), which newer AARs use beside API 29's."""
    apk = os.path.join(work, "lstar.apk")
    if not os.path.exists(apk):
        folder = os.path.join(work, "lstar")
        os.makedirs(os.path.join(folder, "res", "values"), exist_ok=True)
        open(os.path.join(folder, "AndroidManifest.xml"), "w").write(
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
        open(os.path.join(folder, "res", "values", "attrs.xml"), "w").write(
            '<resources><attr name="lStar" format="float"/>'
            '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
        subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
                        "-S", os.path.join(folder, "res"), "-F", apk], check=True)
    return apk


def link(libs):
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(work, "resources.ap_")
    extra = sorted({p for p, _, has_r in libs if has_r} | {"a.rgpd.rgpd"})
    cmd = ["aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(root, "src", "main", "res")]
    # The first -S wins where two folders define one name; material goes before the others.
    for _, res, _ in sorted(libs, key=lambda lib: lib[0] != "com.google.android.material"):
        if res:
            cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-I", lstar_framework(), "--extra-packages", ":".join(extra),
            "-J", src, "-F", apk]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    return manifest, apk, assets


def main():
    os.makedirs(work, exist_ok=True)
    libs = unpack_aars()
    manifest, apk, assets = link(libs)
    folder = os.path.join(src, *APP.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "BuildConfig.java"), "w").write(
        "package %s;\n\npublic final class BuildConfig {\n  public static final boolean DEBUG = false;\n"
        "  public static final String APPLICATION_ID = \"%s\";\n}\n" % (APP, APP))
    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
        "android_custom_package=%s\n" % (apk, manifest, assets, APP))
    built = subprocess.run(["git", "-C", root, "ls-tree", "-r", "--name-only",
                            subprocess.run(["git", "-C", root, "rev-list", "--max-parents=0", "HEAD"],
                                           capture_output=True, text=True).stdout.split()[-1], "src/main/java"],
                           capture_output=True, text=True).stdout.split()
    inside = [p for p in built if os.path.exists(os.path.join(src, p[len("src/main/java/"):]))]
    print("first-commit sources in the build: %d of %d" % (len(inside), len(built)))


if __name__ == "__main__":
    sys.exit(main())
